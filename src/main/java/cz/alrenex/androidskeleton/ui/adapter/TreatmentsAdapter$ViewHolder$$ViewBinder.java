/*
 * Binds the name, subname, altLabel and date TextViews and the icon ImageView of a
 * TreatmentsAdapter holder by id, and nulls all five on unbind. Every lookup is required, so a
 * layout missing any of these ids makes bind throw with a message that names the field. The icon
 * view must be castable to ImageView.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class TreatmentsAdapter$ViewHolder$$ViewBinder<T extends TreatmentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_subname, "field 'subname'");
    target.subname = finder.castView(view, R.id.txt_subname, "field 'subname'");
    view = finder.findRequiredView(source, R.id.txt_alt_label, "field 'altLabel'");
    target.altLabel = finder.castView(view, R.id.txt_alt_label, "field 'altLabel'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'date'");
    target.date = finder.castView(view, R.id.txt_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.img_image, "field 'icon'");
    target.icon = finder.castView(view, R.id.img_image, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.subname = null;
    target.altLabel = null;
    target.date = null;
    target.icon = null;
  }
}
