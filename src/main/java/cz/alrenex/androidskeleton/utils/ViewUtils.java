/*
 * Row-count, view-type and inflation helpers for lists shown as a header followed by every item
 * or, when collapsed and longer than three, by three items and a footer. All three methods share
 * the type codes 0 for header, 1 for item and 2 for footer.
 */
package cz.alrenex.androidskeleton.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import nhvisions.familycare.R;

public class ViewUtils {
    public static final String TAG = ViewUtils.class.getName();

    public static View inflate2(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Same as inflate2, the name most callers use.
     */
    public static View inflate(ViewGroup parent, int layoutId) {
        return inflate2(parent, layoutId);
    }

    public static int getItemCount(List<?> list,
                                   boolean listExpanded, boolean showEmptyHeader) {
        // E.g. 7 items give 5 rows when collapsed (header, 3 items, footer) and 8 when expanded,
        // while 3 items give 4 either way. An empty or null list gives a single header row only
        // when showEmptyHeader is set.
        return ListUtils.isEmpty(list) ? (showEmptyHeader ? 1 : 0)
                : ((list.size() > 3)
                && (!listExpanded) ? 5 : list.size() + 1);
    }

    public static int getItemType(List<?> list, int position,
                                  boolean listExpanded, int itemCount) {
        // Position 0 returns before list is read, so the lone header row of an empty list is
        // handled; with 7 collapsed items and itemCount 5, position 4 is the footer.
        return position == 0 ? 0 : (((list.size() > 3) && (!listExpanded) && (position == itemCount - 1)) ? 2 : 1);
    }

    public static View inflateForViewType(ViewGroup parent, int viewType, int layoutId) {
        return viewType == 0 ? inflate2(parent, R.layout.item_medical_header) :
                (viewType == 2 ? inflate2(parent, R.layout.item_medical_footer)
                        : inflate2(parent, layoutId));
    }
}
