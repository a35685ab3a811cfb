/*
 * Package-private singleton error action that casts the value to Throwable and prints its stack
 * trace; ContactPickPresenter uses it for the permission-error chain.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class PrintStackTraceAction implements rx.functions.Action1 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
