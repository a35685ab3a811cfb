/*
 * A single stateless divider rule shared by the agenda list: the divider at a position is hidden
 * exactly when AgendaAdapter.hasDivider returns false for it, so the adapter decides which rows
 * get a line.
 */
package cz.alrenex.androidskeleton.ui.fragment.dashboard;

import android.support.v7.widget.RecyclerView;

import cz.alrenex.androidskeleton.ui.adapter.AgendaAdapter;

final class NonHeaderDividerFilter implements com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider {

    private static final NonHeaderDividerFilter INSTANCE = new NonHeaderDividerFilter();

    private NonHeaderDividerFilter() {
    }

    public static com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean shouldHideDivider(int position, RecyclerView parent) {
        return !AgendaAdapter.hasDivider(parent, position);
    }
}
