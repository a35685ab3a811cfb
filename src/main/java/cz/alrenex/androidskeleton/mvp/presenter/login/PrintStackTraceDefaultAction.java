/*
 * Singleton Action1 that prints the stack trace of the Throwable it receives. A non-Throwable
 * argument fails the cast with ClassCastException, and null fails with NullPointerException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

public final class PrintStackTraceDefaultAction implements rx.functions.Action1 {
    private static final PrintStackTraceDefaultAction INSTANCE = new PrintStackTraceDefaultAction();

    private PrintStackTraceDefaultAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(final Object o) {
        ((Throwable) o).printStackTrace();
    }
}
