/*
 * Stateless singleton error action: its one instance casts the received value to Throwable and
 * prints the stack trace, and any stream can reuse it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class StackTraceAction implements rx.functions.Action1 {
    private static final StackTraceAction INSTANCE = new StackTraceAction();

    private StackTraceAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
