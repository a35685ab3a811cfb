package cz.alrenex.androidskeleton.mvp.presenter.card;

import e.c.b_2;

/**
 * Shared stateless instance; it only prints the stack trace and does not notify the view.
 */
final class ErrorLogger implements b_2 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
