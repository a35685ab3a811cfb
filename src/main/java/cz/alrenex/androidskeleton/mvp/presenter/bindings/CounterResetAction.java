/*
 * Error half of CounterLoadAction's split; its call ignores both the view and the error, so count
 * and the tabs stay unchanged.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

final class CounterResetAction implements rx.functions.Action2 {
    private final CounterPresenter presenter;

    CounterResetAction(CounterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object view, Object error) {
    }
}
