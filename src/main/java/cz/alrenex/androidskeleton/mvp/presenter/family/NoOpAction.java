/*
 * Action that accepts any emitted value and does nothing with it, for streams whose results need
 * no handling.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class NoOpAction implements rx.functions.Action1 {
    private final RecordsPresenter presenter;

    public NoOpAction(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }

    @Override
    public final void call(Object value) {
    }
}
