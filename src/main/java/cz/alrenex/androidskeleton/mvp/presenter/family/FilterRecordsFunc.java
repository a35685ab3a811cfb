/*
 * Stateless Func1, kept as one shared instance, that returns RecordsPresenter.isActive for a
 * Record, so filterActive drops records of type 2 or 4 whose date has passed.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Record;

final class FilterRecordsFunc implements rx.functions.Func1 {
    private static final FilterRecordsFunc INSTANCE = new FilterRecordsFunc();

    private FilterRecordsFunc() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public final java.lang.Object call(Object record) {
        return RecordsPresenter.isActive((Record) record);
    }
}
