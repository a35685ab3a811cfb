package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Action2 that ignores both the view and the value and calls the empty RecordsPresenter.noOp, so a
 * delivery is consumed with no effect.
 */
final class NoOpRecordsAction implements rx.functions.Action2 {
    private final RecordsPresenter owner;

    NoOpRecordsAction(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object value) {
        RecordsPresenter.noOp();
    }
}
