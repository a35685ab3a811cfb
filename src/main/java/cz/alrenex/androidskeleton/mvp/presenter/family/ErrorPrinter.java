/*
 * Stateless Action1, kept as one shared instance, that prints the stack trace of the Throwable it
 * receives; any other argument throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class ErrorPrinter implements rx.functions.Action1 {
    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        ((java.lang.Throwable) error).printStackTrace();
    }
}
