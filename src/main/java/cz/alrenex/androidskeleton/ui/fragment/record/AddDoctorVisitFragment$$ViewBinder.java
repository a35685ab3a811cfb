/*
 * Binds the three input views of AddDoctorVisitFragment from an inflated layout into its name,
 * label and date fields, and clears those references again on unbind.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

// Generated code from Butter Knife. Do not modify!
public class AddDoctorVisitFragment$$ViewBinder<T extends cz.alrenex.androidskeleton.ui.fragment.record.AddDoctorVisitFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without edit_name, edit_label or edit_date
   * stops binding with an error naming the field; castView checks the widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'name'");
    target.name = (AutoCompleteTextView) finder.castView(view, R.id.edit_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.edit_label, "field 'label'");
    target.label = (EditText) finder.castView(view, R.id.edit_label, "field 'label'");
    view = finder.findRequiredView(source, R.id.edit_date, "field 'date'");
    target.date = (EditText) finder.castView(view, R.id.edit_date, "field 'date'");
  }

  /**
   * Dropping the references keeps the fragment from holding views that have been torn down.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.label = null;
    target.date = null;
  }
}
