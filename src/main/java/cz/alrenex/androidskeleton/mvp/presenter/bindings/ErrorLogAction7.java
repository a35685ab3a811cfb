/*
 * Singleton Action1 that casts its argument to Throwable and dumps that Throwable's stack trace to
 * standard error.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

public final class ErrorLogAction7 implements rx.functions.Action1 {
    private static final ErrorLogAction7 INSTANCE = new ErrorLogAction7();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction7() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
