/*
 * One shared, stateless instance tells a flexible divider decoration whether to hide the divider
 * at a given position, leaving the answer entirely to MedicalRecordsFragment.canLongClick.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.support.v7.widget.RecyclerView;

final class MedicalRecordsLongClickFilter implements com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider {
    private static final MedicalRecordsLongClickFilter INSTANCE = new MedicalRecordsLongClickFilter();

    private MedicalRecordsLongClickFilter() {
    }

    public static com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean shouldHideDivider(int position, RecyclerView parent) {
        // A true result hides the divider at this position; false keeps it.
        return MedicalRecordsFragment.canLongClick(position, parent);
    }
}
