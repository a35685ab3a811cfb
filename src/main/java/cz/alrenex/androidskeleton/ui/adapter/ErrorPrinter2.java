/*
 * A shared, stateless Rx error callback that prints the stack trace of the Throwable it receives;
 * any other argument type fails the cast.
 */
package cz.alrenex.androidskeleton.ui.adapter;

final class ErrorPrinter2 implements rx.functions.Action1 {

    private static final ErrorPrinter2 INSTANCE = new ErrorPrinter2();

    private ErrorPrinter2() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(final Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
