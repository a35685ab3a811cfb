/*
 * Marker type for swipe-to-delete callers; it adds nothing to OnSwipeListener's onSwiped(int
 * position).
 */
package cz.alrenex.androidskeleton.ui.view;

public interface SwipeDismissListener extends TrashSwipeCallback.OnSwipeListener {
}
