/*
 * Supplies a RecyclerView FlexibleDividerDecoration with its rule for hiding dividers. The
 * decision for each position is passed unchanged to AddNewTreatmentFragment.shouldHideItem.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.support.v7.widget.RecyclerView;

final class TreatmentItemTouchListener implements com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider {
    /**
     * Holds no state, so one shared instance serves every decoration.
     */
    private static final TreatmentItemTouchListener INSTANCE = new TreatmentItemTouchListener();

    private TreatmentItemTouchListener() {
    }

    public static com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView recyclerView2) {
        return AddNewTreatmentFragment.shouldHideItem(position, recyclerView2);
    }
}
