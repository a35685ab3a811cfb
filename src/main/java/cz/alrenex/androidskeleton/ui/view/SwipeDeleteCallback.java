/*
 * Keeps the trash-swipe behaviour and drawing, and adds vertical dragging, which has to be started
 * in code because long-press drag is turned off.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.support.v7.widget.RecyclerView;

public final class SwipeDeleteCallback extends TrashSwipeCallback {
    private final SwipeDismissListener listener;
    private boolean swiping;

    public SwipeDeleteCallback(SwipeDismissListener listener) {
        super(listener);
        this.listener = listener;
    }

    public final boolean isLongPressDragEnabled() {
        return false;
    }

    public final void onSelectedChanged(RecyclerView.ViewHolder v, int actionState) {
        super.onSelectedChanged(v, actionState);
        // State 2 is ItemTouchHelper.ACTION_STATE_DRAG and 0 is ACTION_STATE_IDLE, so swiping is
        // true only while an item is being dragged.
        if (actionState == 2) { swiping = true; }
        if (actionState == 0) { swiping = false; }
    }

    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder v, RecyclerView.ViewHolder target) { v.getAdapterPosition(); target.getAdapterPosition(); return true; }

    // up | down
    protected final int getDragFlags() {
        return 3;
    }
}
