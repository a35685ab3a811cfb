/*
 * Binds the name and amount text views of a DosageAdapter.ViewHolder by id and clears them in
 * unbind. DosageAdapter calls the binding only for dosage rows, so header holders keep both fields
 * null.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class DosageAdapter$ViewHolder$$ViewBinder<T extends DosageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.txt_amount, "field 'amount'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.amount = null;
  }
}
