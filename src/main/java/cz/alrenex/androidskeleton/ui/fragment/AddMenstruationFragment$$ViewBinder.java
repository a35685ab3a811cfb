/*
 * Binds the three EditText fields of AddMenstruationFragment from its layout by id, and clears
 * them again on unbind.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class AddMenstruationFragment$$ViewBinder<T extends cz.alrenex.androidskeleton.ui.fragment.AddMenstruationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field needs its view to exist: findRequiredView fails and names the field if the id
        // is absent, and castView fails if the view is not an EditText.
        view = (View) finder.findRequiredView(source, R.id.edit_note, "field 'note'");
        target.note = (EditText) finder.castView(view, R.id.edit_note, "field 'note'");
        view = (View) finder.findRequiredView(source, R.id.edit_start_date, "field 'startDateInput'");
        target.startDateInput = (EditText) finder.castView(view, R.id.edit_start_date, "field 'startDateInput'");
        view = (View) finder.findRequiredView(source, R.id.edit_end_date, "field 'endDateInput'");
        target.endDateInput = (EditText) finder.castView(view, R.id.edit_end_date, "field 'endDateInput'");
    }

    @Override
    public void unbind(final T target) {
        // Setting the fields to null drops the references to the old views, so the fragment holds
        // none after unbinding.
        target.note = null;
        target.startDateInput = null;
        target.endDateInput = null;
    }
}
