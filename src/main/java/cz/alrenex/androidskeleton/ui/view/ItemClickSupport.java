/*
 * Routes taps and long presses on a RecyclerView's child views to callbacks that receive the
 * item's adapter position. from() returns the instance stored in the view's
 * R.id.item_click_support tag or builds a new one. The constructor stores itself in that tag and
 * registers an attach listener, so each RecyclerView holds at most one instance. Each time a child
 * attaches, the shared click and long-click handlers are set on it, but only for callbacks already
 * assigned at that moment. Callbacks should therefore be set before children attach; rows already
 * attached get no handler until they attach again.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import nhvisions.familycare.R;

public final class ItemClickSupport {
    final RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    android.view.View.OnClickListener onClickListener = new android.view.View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(v);
                // The position can be RecyclerView.NO_POSITION (-1) while adapter updates are
                // pending, and it is forwarded unchanged.
                onItemClickListener.onItemClick(recyclerView, vh.getAdapterPosition(), v);
            }
        }
    };

    android.view.View.OnLongClickListener onLongClickListener = new android.view.View.OnLongClickListener() {
        @Override public final boolean onLongClick(View v) {
            boolean terminateLongClick = false;
            if (onItemLongClickListener != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(v);
                terminateLongClick = onItemLongClickListener.onItemLongClick(recyclerView, vh.getAdapterPosition());
            }
            // Returning false when no long-click callback is set leaves the long press unconsumed.
            return terminateLongClick;
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        public final void onChildViewAttachedToWindow(View view) {
            if (onItemClickListener != null) {
                view.setOnClickListener(onClickListener);
            }
            if (onItemLongClickListener != null) {
                view.setOnLongClickListener(onLongClickListener);
            }
        }
        public final void onChildViewDetachedFromWindow(View view) {
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(this.attachListener);
    }

    public static ItemClickSupport from(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support == null ? new ItemClickSupport(view) : support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position);
    }
}
