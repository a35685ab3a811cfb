package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import cz.alrenex.androidskeleton.Constants;
import nhvisions.familycare.R;

public class NationalityDialogFragment extends android.support.v4.app.i {

    public static final String TAG = NationalityDialogFragment.class.getName();

    public static NationalityDialogFragment newInstance() {
        return new NationalityDialogFragment();
    }

    @Override
    public final Dialog c(Bundle savedInstanceState) {
        android.support.v7.a.c_2.a_2 builder = new android.support.v7.a.c_2.a_2(l());

        builder.a(R.string.nationality);

        // Slot 0 holds the "empty" choice, so entry i of emergencyNumbers appears at index i + 1.
        CharSequence[] items = new CharSequence[Constants.emergencyNumbers.length + 1];
        items[0] = a(R.string.empty_nationality);

        for (int i = 0; i < Constants.emergencyNumbers.length; i++) {
            // The label part after " - " is shown; an entry without the separator throws
            // ArrayIndexOutOfBoundsException.
            items[i + 1] = Constants.emergencyNumbers[i].split(" - ")[1];
        }

        builder.a(items, NationalityClickListener.create(this, items));

        return builder.b();
    }
}
