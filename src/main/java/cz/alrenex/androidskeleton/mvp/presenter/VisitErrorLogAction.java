package cz.alrenex.androidskeleton.mvp.presenter;

/** Action prints error stack trace after loading a treatment failed */
final class VisitErrorLogAction implements rx.functions.Action1<Throwable> {
    /**
     * Error callback for the treatment load chain in LoadTreatmentAction.
     */
    private static final VisitErrorLogAction INSTANCE = new VisitErrorLogAction();

    /** Private constructor. We only need one copy of this stateless instance. */
    private VisitErrorLogAction() {
        // singleton
    }

    @SuppressWarnings("unchecked")
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
