/*
 * Shows a list of nationalities taken from Constants.emergencyNumbers, preceded by an empty
 * choice. It hands the array to NationalityClickListener so that taps map back to labels and
 * indexes.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import cz.alrenex.androidskeleton.Constants;
import nhvisions.familycare.R;

public class NationalityDialogFragment extends android.support.v4.app.DialogFragment {

    public static final String TAG = NationalityDialogFragment.class.getName();

    public static NationalityDialogFragment newInstance() {
        return new NationalityDialogFragment();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());

        builder.setTitle(R.string.nationality);

        CharSequence[] items = new CharSequence[Constants.emergencyNumbers.length + 1];
        items[0] = getString(R.string.empty_nationality);

        for (int i = 0; i < Constants.emergencyNumbers.length; i++) {
            // Each entry must contain " - ", and the text after it is what is shown, so an entry
            // "X - Y" appears as Y; an entry without the separator throws
            // ArrayIndexOutOfBoundsException.
            items[i + 1] = Constants.emergencyNumbers[i].split(" - ")[1];
        }

        builder.setItems(items, NationalityClickListener.create(this, items));

        return builder.create();
    }
}
