/*
 * Package-private shared action that prints a Throwable's stack trace. LoginPresenter passes it as
 * the stream error handler, and any other input type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

final class PrintStackTraceErrorAction implements rx.functions.Action1 {
    private static final PrintStackTraceErrorAction INSTANCE = new PrintStackTraceErrorAction();

    private PrintStackTraceErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(final Object o) {
        ((Throwable) o).printStackTrace();
    }
}
