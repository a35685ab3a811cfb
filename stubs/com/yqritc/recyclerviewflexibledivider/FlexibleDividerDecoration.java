// Stand-in for RecyclerView-FlexibleDivider's FlexibleDividerDecoration (no registry serves the
// library): draws a line of a colour and size between the rows of a RecyclerView, skipping the rows
// its VisibilityProvider hides and, unless asked for, the last row.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Says which rows get no divider under them.
     */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final Paint paint = new Paint();
    protected final int size;
    protected final VisibilityProvider visibilityProvider;
    protected final boolean showLastDivider;
    protected final boolean positionInsideItem;

    protected FlexibleDividerDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        visibilityProvider = builder.visibilityProvider;
        showLastDivider = builder.showLastDivider;
        positionInsideItem = builder.positionInsideItem;
    }

    /**
     * Whether the row at the position has a divider under it.
     */
    protected boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        if (!showLastDivider && position >= count - 1) {
            return false;
        }
        return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
    }

    /**
     * Bounds of the divider of a child, in the parent's coordinates.
     */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, parent)) {
                c.drawRect(getDividerBound(position, parent, child), paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!positionInsideItem && hasDivider(position, parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class Builder<T extends Builder> {
        protected final Context context;
        /**
         * This stub always starts from a fixed translucent colour, unlike the library, which draws
         * the theme's list divider drawable when no colour, paint or drawable is set.
         */
        int color = 0x1F000000;
        int size;
        VisibilityProvider visibilityProvider;
        boolean showLastDivider;
        boolean positionInsideItem;

        public Builder(Context context) {
            this.context = context;
            this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        @SuppressWarnings("unchecked")
        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        /**
         * Thickness of the divider in pixels.
         */
        @SuppressWarnings("unchecked")
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }

        /**
         * Draws the divider over the bottom of the row instead of below it.
         */
        @SuppressWarnings("unchecked")
        public T positionInsideItem(boolean positionInsideItem) {
            this.positionInsideItem = positionInsideItem;
            return (T) this;
        }
    }
}
