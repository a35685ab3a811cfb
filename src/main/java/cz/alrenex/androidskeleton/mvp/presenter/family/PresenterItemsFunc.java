/*
 * Mapping function for a records stream that casts each emitted value to List and returns whatever
 * RecordsPresenter.groupByType builds from it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import java.util.List;

public final class PresenterItemsFunc implements rx.functions.Func1 {
    private final RecordsPresenter presenter;

    public PresenterItemsFunc(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }

    @Override
    public final Object call(Object list) {
        return RecordsPresenter.groupByType((List) list);
    }
}
