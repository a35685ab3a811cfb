/*
 * Package-private singleton error callback that prints each Throwable's stack trace. UserPresenter
 * uses it for errors that escape its user-DAO subscription.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class StackTracePrinter implements rx.functions.Action1<Throwable> {

    private static final StackTracePrinter instance = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }

}
