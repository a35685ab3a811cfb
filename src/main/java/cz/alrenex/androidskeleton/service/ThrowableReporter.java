package cz.alrenex.androidskeleton.service;

import e.c.b_2;

/**
 * Shared error handler that only prints the stack trace.
 */
final class ThrowableReporter implements b_2<Throwable> {

    private static final ThrowableReporter instance = new ThrowableReporter();

    private ThrowableReporter() {}

    public static b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
