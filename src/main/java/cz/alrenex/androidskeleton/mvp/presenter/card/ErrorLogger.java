/*
 * Stateless shared onError handler for the inspections subscription; it prints the throwable's
 * stack trace, and a non-Throwable argument fails the cast.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
