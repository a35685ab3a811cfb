/*
 * Package-private stateless Action1, kept as one shared instance, that prints the received
 * Throwable's stack trace to standard error.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class ErrorPrinterAction implements rx.functions.Action1 {
    private static final ErrorPrinterAction INSTANCE = new ErrorPrinterAction();

    private ErrorPrinterAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
