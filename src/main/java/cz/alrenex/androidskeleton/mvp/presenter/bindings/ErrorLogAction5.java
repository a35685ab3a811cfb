/*
 * Singleton Action1 logging a received Throwable via printStackTrace. A wrong argument type throws
 * ClassCastException before anything is printed.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

public final class ErrorLogAction5 implements rx.functions.Action1 {
    private static final ErrorLogAction5 INSTANCE = new ErrorLogAction5();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction5() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
