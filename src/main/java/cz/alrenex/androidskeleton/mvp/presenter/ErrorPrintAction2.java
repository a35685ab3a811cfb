package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Prints the error stack traces to the log.
 */
public final class ErrorPrintAction2 implements rx.functions.Action1 {
    /**
     * Casts its argument to Throwable, so any other type throws ClassCastException.
     */
    private static final ErrorPrintAction2 INSTANCE = new ErrorPrintAction2();

    /** Private constructor. We only need one copy of this stateless instance. */
    private ErrorPrintAction2() {
        // singleton
    }

    @SuppressWarnings("unchecked")
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
