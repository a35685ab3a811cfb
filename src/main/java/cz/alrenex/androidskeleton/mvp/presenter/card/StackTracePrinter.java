package cz.alrenex.androidskeleton.mvp.presenter.card;

import e.c.b_2;

/**
 * Shared stateless instance that prints a throwable's stack trace.
 */
final class StackTracePrinter implements b_2 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
