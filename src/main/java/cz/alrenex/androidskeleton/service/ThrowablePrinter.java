/*
 * Singleton error handler that prints each Throwable's stack trace to standard error and does
 * nothing else. Its body is the same as ThrowableLogger's and ThrowableReporter's.
 */
package cz.alrenex.androidskeleton.service;

import rx.functions.Action1;

final class ThrowablePrinter implements Action1<Throwable> {

    private static final ThrowablePrinter instance = new ThrowablePrinter();

    private ThrowablePrinter() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
