package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cz.alrenex.androidskeleton.Constants;
import nhvisions.familycare.R;

public class SosContactDialogFragment extends android.support.v4.app.i {

    public static final String TAG = SosContactDialogFragment.class.getName();

    public static SosContactDialogFragment newInstance(Fragment target) {
        SosContactDialogFragment frag = new SosContactDialogFragment();
        // Request code 11 identifies this dialog's result to the target fragment.
        frag.a(target, 11);
        return frag;
    }

    @Override
    public final Dialog c(Bundle savedInstanceState) {
        android.support.v7.a.c_2.a_2 builder = new android.support.v7.a.c_2.a_2(l());
        builder.a(R.string.choose_sos);
        // Each entry is shown as is; the click listener later splits it on " - " to take the
        // number part.
        String[] items = Constants.emergencyNumbers;
        builder.a(items, SosContactClickListener.create(this));
        return builder.b();
    }
}
