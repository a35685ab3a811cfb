/*
 * Shared stateless error callback that prints a throwable's stack trace; getInstance returns the
 * single instance created when the class loads.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

public final class ErrorPrintAction implements Action1<Throwable> {
    private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();

    private ErrorPrintAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
