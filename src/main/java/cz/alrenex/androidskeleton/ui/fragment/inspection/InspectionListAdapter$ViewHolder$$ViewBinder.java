/*
 * Fills a row holder's name and altName text views from txt_name and txt_alt_label under source,
 * and sets both fields to null on unbind.
 */
package cz.alrenex.androidskeleton.ui.fragment.inspection;

import android.view.View;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class InspectionListAdapter$ViewHolder$$ViewBinder<T extends InspectionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_alt_label, "field 'altName'");
    target.altName = finder.castView(view, R.id.txt_alt_label, "field 'altName'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.altName = null;
  }
}
