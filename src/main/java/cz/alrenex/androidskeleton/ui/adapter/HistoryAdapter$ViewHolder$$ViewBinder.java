/*
 * Binds the four text views of a HistoryAdapter.ViewHolder by required id lookups and clears them
 * in unbind. HistoryAdapter's holder runs this binding in its constructor and then fills the views
 * for each history entry.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class HistoryAdapter$ViewHolder$$ViewBinder<T extends HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    // Ids and field names differ: altName reads txt_alt_label and subName reads txt_subname.
    view = finder.findRequiredView(source, R.id.txt_alt_label, "field 'altName'");
    target.altName = finder.castView(view, R.id.txt_alt_label, "field 'altName'");
    view = finder.findRequiredView(source, R.id.txt_subname, "field 'subName'");
    target.subName = finder.castView(view, R.id.txt_subname, "field 'subName'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'date'");
    target.date = finder.castView(view, R.id.txt_date, "field 'date'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.altName = null;
    target.subName = null;
    target.date = null;
  }
}
