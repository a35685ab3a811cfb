package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Record;

/**
 * Predicate that keeps only the records RecordsPresenter.isActive accepts; it is shared because it
 * holds no state.
 */
final class FilterRecordsFunc implements e.c.f_2 {
    private static final FilterRecordsFunc INSTANCE = new FilterRecordsFunc();

    private FilterRecordsFunc() {
    }

    public static e.c.f_2 instance() {
        return INSTANCE;
    }

    @Override
    public final java.lang.Object call(Object record) {
        return RecordsPresenter.isActive((Record) record);
    }
}
