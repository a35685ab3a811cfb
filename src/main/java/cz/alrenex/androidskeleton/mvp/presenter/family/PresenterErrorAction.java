/*
 * Error callback for a records delivery split; the view is ignored and the throwable goes to
 * RecordsPresenter.printLoadError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class PresenterErrorAction implements rx.functions.Action2 {
    private final RecordsPresenter presenter;

    PresenterErrorAction(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }

    @Override
    public final void call(Object view, Object error) {
        RecordsPresenter.printLoadError((Throwable) error);
    }
}
