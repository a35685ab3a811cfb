/*
 * Public singleton error callback that prints each Throwable's stack trace and does nothing more,
 * so the error goes no further.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

public final class ThrowablePrinter implements rx.functions.Action1<Throwable> {

    private static final ThrowablePrinter instance = new ThrowablePrinter();

    private ThrowablePrinter() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }

}
