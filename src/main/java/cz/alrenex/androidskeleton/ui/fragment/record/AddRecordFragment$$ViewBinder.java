/*
 * Connects the widgets of an AddRecordFragment layout to its four view fields through
 * ButterKnife's finder, and unbind sets all four back to null. The notification date-time and
 * doctor views are looked up as optional, so those fields stay null whenever the inflated layout
 * lacks those ids. Name and date are required lookups, and the finder reports a missing one using
 * the given field description.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class AddRecordFragment$$ViewBinder<T extends AddRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.edit_notification_datetime, null);
    target.notificationDateTime = finder.castView(view, R.id.edit_notification_datetime, "field 'notificationDateTime'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'name'");
    target.name = finder.castView(view, R.id.edit_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.edit_date, "field 'date'");
    target.date = finder.castView(view, R.id.edit_date, "field 'date'");
    view = finder.findOptionalView(source, R.id.edit_doctor, null);
    target.doctor = finder.castView(view, R.id.edit_doctor, "field 'doctor'");
  }

  @Override public void unbind(final T target) {
    target.notificationDateTime = null;
    target.name = null;
    target.date = null;
    target.doctor = null;
  }
}
