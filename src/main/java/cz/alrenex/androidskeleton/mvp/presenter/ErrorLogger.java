/*
 * Shared singleton error callback for Rx subscriptions that prints the stack trace of every
 * Throwable it receives and does nothing else.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

public final class ErrorLogger implements rx.functions.Action1<Throwable> {

    private static final ErrorLogger instance = new ErrorLogger();

    private ErrorLogger() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable t) {
        t.printStackTrace();
    }

}
