/*
 * Singleton Action1 that casts each received error to Throwable and prints its stack trace to
 * standard error.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

public final class ErrorLogAction implements rx.functions.Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
