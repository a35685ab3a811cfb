package cz.alrenex.androidskeleton.mvp.presenter.login;

/**
 * Shared stateless handler that prints the stack trace of the Throwable it receives.
 */
public final class PrintStackTraceDefaultAction implements e.c.b_2 {
    private static final PrintStackTraceDefaultAction INSTANCE = new PrintStackTraceDefaultAction();

    private PrintStackTraceDefaultAction() {
    }

    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(final Object o) {
        ((Throwable) o).printStackTrace();
    }
}
