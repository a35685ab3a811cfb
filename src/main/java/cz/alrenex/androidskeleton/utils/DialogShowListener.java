/*
 * Defers button styling until a dialog is shown, because an alert dialog's buttons can only be
 * fetched once it has been shown. When onShow fires, the dialog captured at creation, its context
 * and its callback go to the shared styling routine. Click handling stays enabled, since skipClick
 * is fixed to false.
 */
package cz.alrenex.androidskeleton.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cz.alrenex.androidskeleton.utils.callback.DialogCallback;

final class DialogShowListener implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;
    private final Context context;
    private final boolean skipClick;
    private final DialogCallback<Dialog> callback;

    private DialogShowListener(AlertDialog dialog, Context context, DialogCallback<Dialog> cb) {
        this.dialog = dialog;
        this.context = context;
        this.skipClick = false;
        this.callback = cb;
    }

    public static DialogInterface.OnShowListener create(AlertDialog dialog, Context context, DialogCallback<Dialog> cb) {
        return new DialogShowListener(dialog, context, cb);
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The captured alert dialog is styled rather than the argument, because the styling
        // routine needs the AlertDialog type to reach its buttons.
        HealthFormatUtils.styleDialogButtons(this.dialog, context, skipClick, callback);
    }

}
