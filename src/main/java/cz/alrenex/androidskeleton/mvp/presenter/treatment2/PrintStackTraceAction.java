/*
 * Shared, stateless error callback that prints the stack trace of the Throwable it receives; the
 * single instance comes from getInstance.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import rx.functions.Action1;

/**
 *  "utility" for presenter
 */

public final class PrintStackTraceAction implements Action1 {
    private static final PrintStackTraceAction instance = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    /**
     * Any argument that is not a Throwable fails on the cast.
     */
    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
