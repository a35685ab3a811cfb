/*
 * One shared Action1 that prints the stack trace of the Throwable it receives; an argument of any
 * other type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    private static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public final void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
