/*
 * Binds the two views of an AddContactCardAdapter.ViewHolder. bind looks up the name text and the
 * remove button by id in the source and casts each into its holder field. unbind clears both
 * fields so the holder keeps no view references.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class AddContactCardAdapter$ViewHolder$$ViewBinder<T extends AddContactCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error, so a layout without txt_name or btn_remove breaks at bind time.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'name'");
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.btn_remove, "field 'removeItem'");
    target.removeItem = finder.castView(view, R.id.btn_remove, "field 'removeItem'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.removeItem = null;
  }
}
