/*
 * Visibility rule for the list's divider decoration: one shared instance hides the divider at
 * position 0, the row that is not an insurance, and shows it at every other position.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import android.support.v7.widget.RecyclerView;

/**
 * Matches only the first position of the list.
 */
final class PositionFilter implements com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider {
  private static final PositionFilter INSTANCE = new PositionFilter();

  private PositionFilter() {}

  public static com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean shouldHideDivider(int position, RecyclerView parent) {
    return position == 0;
  }
}
