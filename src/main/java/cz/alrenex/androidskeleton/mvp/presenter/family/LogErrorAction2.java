/*
 * Shared, stateless error action: its single instance casts the value to Throwable and prints the
 * stack trace, so one object can serve every subscription.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class LogErrorAction2 implements rx.functions.Action1 {
    private static final LogErrorAction2 INSTANCE = new LogErrorAction2();

    private LogErrorAction2() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
