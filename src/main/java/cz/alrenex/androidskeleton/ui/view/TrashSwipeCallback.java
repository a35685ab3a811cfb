/*
 * ItemTouchHelper callback that lets list rows be swiped sideways and paints a red background with
 * a trash icon behind a row while it moves. getMovementFlags decides for each row whether swiping
 * is allowed, using the optional swipeChecker, and combines that with the drag flags a subclass
 * supplies. A finished swipe hands the row's adapter position to the OnSwipeListener given at
 * construction; the callback itself changes no list data.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cz.alrenex.androidskeleton.utils.DisplayUtils;

import nhvisions.familycare.R;

public class TrashSwipeCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {
    public static final String TAG = TrashSwipeCallback.class.getName();

    public interface OnSwipeListener {
        void onSwiped(int position);
    }

    private final OnSwipeListener swipeListener;

    /**
     * Holds a color resource id, not a color value; it is resolved through the context's resources
     * at draw time.
     */
    private int backgroundColor;
    private int iconRes;
    private int swipeFlags;

    /**
     * When null, every row may be swiped; when set, rows it rejects get swipe flags 0 and keep
     * only their drag flags.
     */
    public SwipeChecker swipeChecker;

    public interface SwipeChecker {
        boolean canSwipe(int position);
    }

    public TrashSwipeCallback(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
        this.backgroundColor = R.color.error_red;
        this.iconRes = R.drawable.ic_trash_bin;
        // start | end
        this.swipeFlags = 48;
    }

    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (swipeChecker != null) {
            if (swipeChecker.canSwipe(viewHolder.getAdapterPosition())) {
                int flags = makeMovementFlags(getDragFlags(), swipeFlags);
                return flags;
            }
            return makeMovementFlags(getDragFlags(), 0);
        }

        int i = makeMovementFlags(getDragFlags(), swipeFlags);
        return i;
    }
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }
    public final boolean isItemViewSwipeEnabled() {
        return true;
    }
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        swipeListener.onSwiped(viewHolder.getAdapterPosition());
    }

    public final void onChildDraw(final Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        Paint paint;

        Context context = recyclerView.getContext();
        // swiping
        if (actionState == 1) {
            View itemView = viewHolder.itemView;

            paint = new Paint();
            paint.setColor(context.getResources().getColor(backgroundColor));

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconRes);

            // The halves are integer-divided before conversion to float; e.g. a row height of 72
            // and an icon height of 24 give 36 - 12 = 24 px below the row top, which centres the
            // icon.
            float topOffset = itemView.getHeight() / 2 - icon.getHeight() / 2;
            int iconWidth = icon.getWidth();
            // A positive dX is a swipe to the right: the background fills from the left edge to
            // dX, with the icon 16 dp in from the left. Otherwise the background fills the
            // uncovered strip at the right edge, with the icon 16 dp in from the right.
            if (dX > 0) {
                c.drawRect(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom(), paint);
                c.drawBitmap(icon, DisplayUtils.dpToPx(context, 16),
                        itemView.getTop() + topOffset, null);
            } else {
                c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), paint);
                c.drawBitmap(icon, (float) itemView.getRight() - iconWidth - DisplayUtils
                        .dpToPx(context, 16), itemView.getTop() + topOffset, null);
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    protected int getDragFlags() {
        return 0;
    }
}
