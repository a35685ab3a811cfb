/*
 * Binds the name and price TextViews of a PremiumAdapter holder by id and clears both on unbind.
 * Both lookups are optional, so a layout without these ids leaves the fields null instead of
 * throwing.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class PremiumAdapter$ViewHolder$$ViewBinder<T extends PremiumAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.txt_name, null);
    target.name = finder.castView(view, R.id.txt_name, "field 'name'");
    view = finder.findOptionalView(source, R.id.txt_price, null);
    target.price = finder.castView(view, R.id.txt_price, "field 'price'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.price = null;
  }
}
