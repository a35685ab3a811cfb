package cz.alrenex.androidskeleton.mvp.presenter;

/** Prints the error stack traces to the log. */
public final class TreatmentPrintErrorAction implements rx.functions.Action1 {
    /**
     * Casts its argument, so it must only receive Throwables.
     */
    private static final TreatmentPrintErrorAction INSTANCE = new TreatmentPrintErrorAction();

    /** Private constructor. We only need one copy of this stateless instance. */
    private TreatmentPrintErrorAction() {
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
