/*
 * Fills the five view fields of an AgendaAdapter.DataViewHolder from the source. Each id is looked
 * up as a required view and cast to the field's declared type, so a layout lacking img_image,
 * txt_time, txt_name, txt_item or layout_chip fails at bind time. unbind nulls the same five
 * fields.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class AgendaAdapter$DataViewHolder$$ViewBinder<T extends AgendaAdapter.DataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_image, "field 'logo'");
    target.logo = finder.castView(view, R.id.img_image, "field 'logo'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'time'");
    target.time = finder.castView(view, R.id.txt_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_item, "field 'item'");
    target.item = finder.castView(view, R.id.txt_item, "field 'item'");
    // chip is cast to whatever type its field declares, so the layout_chip view must be of that
    // type or castView fails.
    view = finder.findRequiredView(source, R.id.layout_chip, "field 'chip'");
    target.chip = finder.castView(view, R.id.layout_chip, "field 'chip'");
  }

  @Override public void unbind(T target) {
    target.logo = null;
    target.time = null;
    target.name = null;
    target.item = null;
    target.chip = null;
  }
}
