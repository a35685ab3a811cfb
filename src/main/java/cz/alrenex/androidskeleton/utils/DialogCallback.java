package cz.alrenex.androidskeleton.utils;

/**
 * Callback of MedicalRecordsFragment's item clicks; see utils.callback.DialogCallback.
 */
public interface DialogCallback<T> extends cz.alrenex.androidskeleton.utils.callback.DialogCallback<T> {
}
