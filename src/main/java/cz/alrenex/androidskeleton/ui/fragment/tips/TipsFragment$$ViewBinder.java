/*
 * Binds TipsFragment's pager and page indicator from the inflated view. It throws if either id is
 * missing from the layout.
 */
package cz.alrenex.androidskeleton.ui.fragment.tips;

import android.view.View;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class TipsFragment$$ViewBinder<T extends TipsFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.view_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.view_indicator, "field 'indicator'");
  }

  /**
   * Drops both view references when the fragment's view goes away, so the destroyed views can be
   * freed.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
