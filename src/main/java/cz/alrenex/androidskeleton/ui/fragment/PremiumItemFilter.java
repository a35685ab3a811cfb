/*
 * Visibility rule for a RecyclerView divider decoration. It hides the divider at each position
 * that PremiumFragment reports as a header. It has no state, so one shared instance is returned.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.support.v7.widget.RecyclerView;

final class PremiumItemFilter implements com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider {

  private PremiumItemFilter() {
  }

  @Override
  public boolean shouldHideDivider(int i, RecyclerView recyclerView) {
    return PremiumFragment.isHeaderPosition(i);
  }
    
  private static final PremiumItemFilter INSTANCE = new PremiumItemFilter();
    
  public static com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider getInstance() {
    return INSTANCE;
  }
}
