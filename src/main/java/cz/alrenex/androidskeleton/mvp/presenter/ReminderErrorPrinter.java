/*
 * Public singleton error callback that prints the stack trace of each Throwable and leaves all
 * view and presenter state untouched.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

public final class ReminderErrorPrinter implements rx.functions.Action1<Throwable> {

    private static final ReminderErrorPrinter instance = new ReminderErrorPrinter();

    private ReminderErrorPrinter() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }

}
