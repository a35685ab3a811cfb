/*
 * Binds the name, date and subname TextViews of a RecordAdapter holder by id and sets them back to
 * null on unbind. Each view is required, so a layout without one of these ids makes bind throw
 * with a message that names the field.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class RecordAdapter$ViewHolder$$ViewBinder<T extends RecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'warningDate'");
    target.warningDate = finder.castView(view, R.id.txt_date, "field 'warningDate'");
    view = finder.findRequiredView(source, R.id.txt_subname, "field 'subname'");
    target.subname = finder.castView(view, R.id.txt_subname, "field 'subname'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.warningDate = null;
    target.subname = null;
  }
}
