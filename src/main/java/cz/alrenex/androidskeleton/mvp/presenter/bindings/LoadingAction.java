/*
 * Singleton Action2 for successful deliveries. It casts the view to LoadingView and passes the
 * delivered Boolean to setLoading; unboxing a null value throws NullPointerException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

final class LoadingAction implements rx.functions.Action2 {
    private static final LoadingAction INSTANCE = new LoadingAction();
    public static rx.functions.Action2 getInstance() {
        return INSTANCE;
    }
    private LoadingAction() { }
    @Override
    public final void call(Object view, Object loading) {
        ((LoadingView) view).setLoading((Boolean) loading);
    }
}
