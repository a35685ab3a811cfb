/*
 * Adapts a dialog callback to a view click: each click hands the dialog captured at creation to
 * the callback. Instances come from create and are attached to an alert dialog's positive button
 * when its buttons are styled.
 */
package cz.alrenex.androidskeleton.utils;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cz.alrenex.androidskeleton.utils.callback.DialogCallback;

final class DialogClickListener implements View.OnClickListener {
    private final DialogCallback<Dialog> callback;
    private final AlertDialog dialog;

    private DialogClickListener(DialogCallback<Dialog> callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(DialogCallback<Dialog> callback, AlertDialog dialog) {
        return new DialogClickListener(callback, dialog);
    }

    @Override
    public final void onClick(View v) {
        this.callback.call(this.dialog);
    }

}
