package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Error callback for the doctor-visit branch; the cast requires a Throwable.
 */
final class VisitPrintErrorAction implements rx.functions.Action1 {
    private static final VisitPrintErrorAction INSTANCE = new VisitPrintErrorAction();

    /** Private constructor. We only need one copy of this stateless instance. */
    private VisitPrintErrorAction() {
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
