/*
 * Shared stateless Action1 that prints the stack trace of each error passed to it. The argument
 * must be a non-null Throwable.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

public final class ErrorLogAction6 implements rx.functions.Action1 {
    private static final ErrorLogAction6 INSTANCE = new ErrorLogAction6();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction6() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
