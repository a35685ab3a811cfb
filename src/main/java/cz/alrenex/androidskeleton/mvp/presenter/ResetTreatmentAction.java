package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * No-op consumer, used where the emitted value is not needed.
 */
public final class ResetTreatmentAction implements rx.functions.Action1<Object> {
    private static final ResetTreatmentAction INSTANCE = new ResetTreatmentAction();

    /** Private constructor. We only need one copy of this stateless instance. */
    private ResetTreatmentAction() {
        // singleton
    }

    @SuppressWarnings("unchecked")
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object target) {
        // the value is ignored
    }
}
