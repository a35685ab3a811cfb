/*
 * Adds a Dialog-typed overload of the dialog styling that is inherited from HealthFormatUtils.
 */
package cz.alrenex.androidskeleton.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import cz.alrenex.androidskeleton.utils.callback.DialogCallback;

/**
 * The dialog styling and time padding of HealthFormatUtils under the name the dialogs call them by.
 */
public class UiUtils extends HealthFormatUtils {

    /**
     * For the dialogs that hold their AlertDialog as a Dialog.
     */
    public static Dialog styleDialogWithCallback(Context context, Dialog dialog, DialogCallback<Dialog> cb) {
        // The cast makes the call pick the AlertDialog overload; a Dialog of any other class fails
        // here with ClassCastException.
        return styleDialogWithCallback(context, (AlertDialog) dialog, cb);
    }
}
