/*
 * Stateless singleton Action1 that writes a Throwable's stack trace to standard error. Any
 * non-Throwable argument fails the cast.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

public final class ErrorLogAction3 implements rx.functions.Action1 {
    private static final ErrorLogAction3 INSTANCE = new ErrorLogAction3();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction3() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
