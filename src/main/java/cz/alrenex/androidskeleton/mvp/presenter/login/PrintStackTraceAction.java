package cz.alrenex.androidskeleton.mvp.presenter.login;

/**
 * Shared stateless handler. It expects a Throwable and prints its stack trace.
 */
public final class PrintStackTraceAction implements e.c.b_2 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(final Object o) {
        ((Throwable) o).printStackTrace();
    }
}
