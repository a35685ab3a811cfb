/*
 * Shows Constants.emergencyNumbers as a pickable list and lets SosContactClickListener return the
 * number of the tapped entry to the target fragment.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cz.alrenex.androidskeleton.Constants;
import nhvisions.familycare.R;

public class SosContactDialogFragment extends android.support.v4.app.DialogFragment {

    public static final String TAG = SosContactDialogFragment.class.getName();

    public static SosContactDialogFragment newInstance(Fragment target) {
        SosContactDialogFragment frag = new SosContactDialogFragment();
        // Request code 11 is the code the target sees together with the chosen number.
        frag.setTargetFragment(target, 11);
        return frag;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.choose_sos);
        // The array is shown unchanged, so list positions equal its indexes.
        String[] items = Constants.emergencyNumbers;
        builder.setItems(items, SosContactClickListener.create(this));
        return builder.create();
    }
}
