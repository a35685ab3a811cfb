/*
 * Stateless singleton onError handler for the under-18 branch in CardAgeCheckAction; it prints the
 * received throwable's stack trace to standard error.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import rx.functions.Action1;

final class StackTracePrinter implements Action1 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
