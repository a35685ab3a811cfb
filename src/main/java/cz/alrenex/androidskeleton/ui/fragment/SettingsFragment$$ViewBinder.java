/*
 * ButterKnife binder that finds the required item_container view in the source and stores it in
 * the fragment's container field. If the view is missing, the lookup fails with a message that
 * names the field. unbind clears the field again.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class SettingsFragment$$ViewBinder<T extends cz.alrenex.androidskeleton.ui.fragment.SettingsFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ((T)target).container = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_container, "field 'container'"), R.id.item_container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.container = null;
  }
}
