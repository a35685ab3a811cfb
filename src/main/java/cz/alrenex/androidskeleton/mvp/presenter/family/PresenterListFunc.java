/*
 * Mapping function for a records stream that casts each emitted value to List and returns the
 * result of RecordsPresenter.filterActive on it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import java.util.List;

public final class PresenterListFunc implements rx.functions.Func1 {
    private final RecordsPresenter presenter;

    public PresenterListFunc(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }

    @Override
    public final Object call(Object list) {
        return RecordsPresenter.filterActive((List) list);
    }
}
