/*
 * Shared stateless action that ignores both arguments and calls the static
 * MedicalRecordsFragment.refresh each time it runs; getInstance always returns the same object.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

final class MedicalRecordsRefreshListener implements rx.functions.Action2 {
    private static final MedicalRecordsRefreshListener INSTANCE = new MedicalRecordsRefreshListener();

    private MedicalRecordsRefreshListener() {
    }

    public static rx.functions.Action2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object adapter, Object position) {
        MedicalRecordsFragment.refresh();
    }
}
