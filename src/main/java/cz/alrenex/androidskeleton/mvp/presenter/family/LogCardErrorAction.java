package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Only logs the error; the view is left untouched, so it keeps showing any progress state.
 */
final class LogCardErrorAction implements e.c.c_2 {
    private final FamilyPresenter owner;

    LogCardErrorAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object view, Object error) {
        FamilyPresenter.logCardError((Throwable) error);
    }
}
