package cz.alrenex.androidskeleton.ui.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView decoration adding top spacing to items from a given position on.
 */
public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    private int topOffset;
    private int minPosition;

    /**
     * Constructor
     * @param minPosition position from which offset will be applied
     * @param topOffset offset in px
     */
    public TopSpacingDecoration(int minPosition, int topOffset) {
        this.minPosition = minPosition;
        this.topOffset = topOffset;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        // Rows whose adapter position is below minPosition get no offset, and their top is left as
        // it is.
        if (parent.getChildAdapterPosition(v) >= minPosition) {
            outRect.top = topOffset;
        }
    }
}
