/*
 * Single shared action that discards its adapter and position arguments and triggers the static
 * MedicalRecordsFragment.reload on every call.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

final class MedicalRecordsReloadListener implements rx.functions.Action2 {
    private static final MedicalRecordsReloadListener INSTANCE = new MedicalRecordsReloadListener();

    private MedicalRecordsReloadListener() {
    }

    public static rx.functions.Action2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object adapter, Object position) {
        MedicalRecordsFragment.reload();
    }
}
