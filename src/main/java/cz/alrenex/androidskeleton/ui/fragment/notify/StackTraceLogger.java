/*
 * A single shared RxJava action that casts whatever it receives to Throwable and prints its stack
 * trace. NotifyFragment uses it as the error handler in showTypeIcon.
 */
package cz.alrenex.androidskeleton.ui.fragment.notify;

import rx.functions.Action1;

final class StackTraceLogger implements Action1 {
    private static final StackTraceLogger INSTANCE = new StackTraceLogger();

    private StackTraceLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
