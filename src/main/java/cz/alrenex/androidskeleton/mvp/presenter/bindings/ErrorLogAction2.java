/*
 * Shared Action1 that prints the stack trace of the received Throwable. Null throws
 * NullPointerException, and a non-Throwable throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

public final class ErrorLogAction2 implements rx.functions.Action1 {
    private static final ErrorLogAction2 INSTANCE = new ErrorLogAction2();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction2() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
