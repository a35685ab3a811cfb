/*
 * Binds seven views of a DoctorsAdapter.ContactViewHolder by id. These are the name,
 * specialization, phone, email and members text views, plus the views behind btn_working_time and
 * btn_edit, each cast to its field's declared type. Every lookup is required, so a layout missing
 * any of these ids fails in bind. unbind nulls all seven fields.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class DoctorsAdapter$ContactViewHolder$$ViewBinder<T extends DoctorsAdapter.ContactViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_specialization, "field 'specialization'");
    target.specialization = finder.castView(view, R.id.txt_specialization, "field 'specialization'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.txt_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.txt_email, "field 'email'");
    target.email = finder.castView(view, R.id.txt_email, "field 'email'");
    // workingTime and edit come from btn_ ids; the view type in the layout must match each field's
    // declared type or castView fails.
    view = finder.findRequiredView(source, R.id.btn_working_time, "field 'workingTime'");
    target.workingTime = finder.castView(view, R.id.btn_working_time, "field 'workingTime'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.btn_edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.txt_members, "field 'members'");
    target.members = finder.castView(view, R.id.txt_members, "field 'members'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.specialization = null;
    target.phone = null;
    target.email = null;
    target.workingTime = null;
    target.edit = null;
    target.members = null;
  }
}
