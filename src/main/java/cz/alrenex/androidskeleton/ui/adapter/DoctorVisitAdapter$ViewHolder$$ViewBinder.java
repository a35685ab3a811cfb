/*
 * Binds the five views of a DoctorVisitAdapter.ViewHolder by required id lookups and casts them
 * into the holder fields, and unbind nulls them all. The holder reads these fields in
 * onBindViewHolder to show a visit's name, label, due warning, date and tinted icon.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class DoctorVisitAdapter$ViewHolder$$ViewBinder<T extends DoctorVisitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    // The ids do not follow the field names: subname reads txt_alt_label, warningDate reads
    // txt_date and infoDate reads txt_subname, so layout edits must keep this mapping.
    view = finder.findRequiredView(source, R.id.txt_alt_label, "field 'subname'");
    target.subname = finder.castView(view, R.id.txt_alt_label, "field 'subname'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'warningDate'");
    target.warningDate = finder.castView(view, R.id.txt_date, "field 'warningDate'");
    view = finder.findRequiredView(source, R.id.txt_subname, "field 'infoDate'");
    target.infoDate = finder.castView(view, R.id.txt_subname, "field 'infoDate'");
    view = finder.findRequiredView(source, R.id.img_image, "field 'icon'");
    target.icon = finder.castView(view, R.id.img_image, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.subname = null;
    target.warningDate = null;
    target.infoDate = null;
    target.icon = null;
  }
}
