/*
 * Mapping function that turns an emitted List into the result of
 * RecordsPresenter.toListObservable, which a flattening operator can then subscribe to.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import java.util.List;

public final class PresenterListMapper implements rx.functions.Func1 {
    private final RecordsPresenter presenter;

    public PresenterListMapper(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }

    @Override
    public final Object call(Object list) {
        return RecordsPresenter.toListObservable((List) list);
    }
}
