/*
 * Lets the user pick a treatment type from a list in an alert dialog. TreatmentType.getTypes
 * supplies the list, and a private ArrayAdapter shows it. Each row uses the framework's
 * single-text layout, with the type's icon tinted in the accent color. A tap goes with the item
 * position to the listener from TypeSelectListener.create. Cancel uses DefaultClickListener.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cz.alrenex.androidskeleton.domain.model.TreatmentType;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import nhvisions.familycare.R;

public class TreatmentTypeDialogFragment extends DialogFragment {
    public static final String TAG = TreatmentTypeDialogFragment.class.getName();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setTitle(HealthFormatUtils.applyPrimaryMediumFont(getContext(), getString(R.string.pick_treatment_type)));
        TreatmentType[] types = TreatmentType.getTypes(getContext());
        mBuilder.setAdapter(new TreatmentTypeAdapter(getContext(), types), TypeSelectListener.create(this));

        mBuilder.setNegativeButton(R.string.cancel, DefaultClickListener.getInstance());

        return HealthFormatUtils.styleDialog(getContext(), mBuilder.create());
    }

    /**
     * A raw ArrayAdapter whose getItem is narrowed so the list returns the TreatmentType at each
     * position.
     */
    private final class TreatmentTypeAdapter extends ArrayAdapter {
        @Override
        public final Object getItem(int position) {
            return getTypeAt(position);
        }

        public TreatmentTypeAdapter(Context context, TreatmentType[] types) {
            // The root of simple_list_item_1 is a TextView, so the cast in getView holds.
            // ArrayAdapter fills the text from each item's toString.
            super(context, android.R.layout.simple_list_item_1, types);
        }

        private TreatmentType getTypeAt(int position) {
            return (TreatmentType) super.getItem(position);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            TextView txtType = (TextView) super.getView(position, convertView, parent);
            // tinted icon of the treatment type on the left of the text
            Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), getTypeAt(position).getIcon()).mutate());
            DrawableCompat.setTint(icon, ContextCompat.getColor(getContext(), R.color.color_accent));
            txtType.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            // The gap between icon and text is 18 dp, converted to pixels with
            // DensityUtils.dpToPx.
            txtType.setCompoundDrawablePadding(DensityUtils.dpToPx(getContext(), 18));
            return txtType;
        }
    }
}
