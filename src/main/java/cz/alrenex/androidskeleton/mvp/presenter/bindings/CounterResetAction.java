package cz.alrenex.androidskeleton.mvp.presenter.bindings;

/**
 * Error handler for counter deliveries; it ignores the error and leaves the view as it is.
 */
final class CounterResetAction implements e.c.c_2 {
    private final CounterPresenter presenter;

    CounterResetAction(CounterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object view, Object error) {
    }
}
