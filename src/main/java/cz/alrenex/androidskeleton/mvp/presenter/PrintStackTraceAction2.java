/*
 * Stateless Rx error callback that prints the throwable's stack trace; every caller shares the one
 * instance from getInstance.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

public final class PrintStackTraceAction2 implements Action1<Throwable> {
    private static final PrintStackTraceAction2 INSTANCE = new PrintStackTraceAction2();

    private PrintStackTraceAction2() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }

}
