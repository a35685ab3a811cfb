/*
 * Wires the views of the dosage form layout into an AddDosageDialogFragment and later releases
 * them. bind looks up each view by its resource id in the given source object through the Finder
 * and casts it to the field's type. unbind sets the same four fields back to null, so the fragment
 * keeps no view references. AddDosageDialogFragment starts the binding by calling ButterKnife.bind
 * on its inflated layout.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.ui.view.PickingDaysRecyclerView;

import nhvisions.familycare.R;

public class AddDosageDialogFragment$$ViewBinder<T extends AddDosageDialogFragment>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T adddosagedialogfragment, Object obj) {
        // The quoted description names the field in ButterKnife's error when the view is missing
        // or has the wrong type.
        adddosagedialogfragment.viewRecycler = (PickingDaysRecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.view_recycler, "field 'viewRecycler'"), R.id.view_recycler, "field 'viewRecycler'");
        adddosagedialogfragment.editTime = (TextInputEditText)finder.castView((View)finder.findRequiredView(obj, R.id.edit_time, "field 'editTime'"), R.id.edit_time, "field 'editTime'");
        adddosagedialogfragment.editAmount = (TextInputEditText)finder.castView((View)finder.findRequiredView(obj, R.id.edit_amount, "field 'editAmount'"), R.id.edit_amount, "field 'editAmount'");
        adddosagedialogfragment.txtError = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.txt_error, "field 'txtError'"), R.id.txt_error, "field 'txtError'");
    }

    @Override
    public void unbind(T adddosagedialogfragment) {
        adddosagedialogfragment.viewRecycler = null;
        adddosagedialogfragment.editTime = null;
        adddosagedialogfragment.editAmount = null;
        adddosagedialogfragment.txtError = null;
    }
}
