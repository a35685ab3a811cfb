package cz.alrenex.androidskeleton.utils;

/**
 * Callback types of the dialogs.
 */
public class Callbacks {

    /**
     * Confirm listener of a styled dialog, given the dialog (see HealthFormatUtils.styleDialogWithCallback).
     */
    public interface DialogCallback extends cz.alrenex.androidskeleton.utils.callback.DialogCallback {
    }
}
