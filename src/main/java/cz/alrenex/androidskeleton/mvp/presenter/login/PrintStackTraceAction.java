/*
 * A single stateless instance, shared through getInstance, that prints a Throwable's stack trace.
 * Any other argument type throws ClassCastException, and null throws NullPointerException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

public final class PrintStackTraceAction implements rx.functions.Action1 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(final Object o) {
        ((Throwable) o).printStackTrace();
    }
}
