/*
 * One shared Action1 that prints the stack trace of the Throwable passed to it; an argument that
 * is not a Throwable fails on the cast.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
    private static final ErrorPrinter instance = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public final void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
