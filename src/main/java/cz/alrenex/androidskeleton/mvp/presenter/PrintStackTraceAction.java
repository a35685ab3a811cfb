package cz.alrenex.androidskeleton.mvp.presenter;

import e.c.b_2;

/**
 * Stateless singleton that only prints the error's stack trace.
 */
final class PrintStackTraceAction implements b_2 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
