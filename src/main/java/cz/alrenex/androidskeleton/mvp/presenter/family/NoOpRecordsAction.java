package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Ignores both the view and the value.
 */
final class NoOpRecordsAction implements e.c.c_2 {
    private final RecordsPresenter owner;

    NoOpRecordsAction(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object view, Object value) {
        RecordsPresenter.noOp();
    }
}
