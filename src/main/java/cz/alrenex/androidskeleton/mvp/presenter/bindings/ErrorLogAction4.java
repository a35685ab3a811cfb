/*
 * One-instance Action1 that treats its argument as a Throwable and prints its stack trace. A null
 * argument throws NullPointerException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

public final class ErrorLogAction4 implements rx.functions.Action1 {
    private static final ErrorLogAction4 INSTANCE = new ErrorLogAction4();
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction4() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
