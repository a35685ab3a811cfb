/*
 * Binds the day and year text views of an AgendaAdapter.HeaderViewHolder by id from the source,
 * and unbind clears both. Both ids must exist in the header layout or bind fails.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class AgendaAdapter$HeaderViewHolder$$ViewBinder<T extends AgendaAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_day, "field 'day'");
    target.day = finder.castView(view, R.id.txt_day, "field 'day'");
    view = finder.findRequiredView(source, R.id.txt_year, "field 'year'");
    target.year = finder.castView(view, R.id.txt_year, "field 'year'");
  }

  @Override public void unbind(T target) {
    target.day = null;
    target.year = null;
  }
}
