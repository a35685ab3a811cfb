/*
 * Stateless singleton error action that casts its argument to Throwable and prints its stack
 * trace; CardPresenter.deleteCard uses it as the subscriber's error handler.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
