package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Error callback that takes a view and a throwable, ignores the view and passes only the throwable
 * on.
 */
final class PresenterErrorAction implements e.c.c_2 {
    private final RecordsPresenter presenter;

    PresenterErrorAction(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }

    @Override
    public final void a(Object view, Object error) {
        RecordsPresenter.access$1300((Throwable) error);
    }
}
