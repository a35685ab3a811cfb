/*
 * One shared Action1 that prints the stack trace of the Throwable it is called with; an argument
 * of another type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import rx.functions.Action1;

final class ErrorReporter implements Action1 {
    private static final ErrorReporter instance = new ErrorReporter();

    private ErrorReporter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public final void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
