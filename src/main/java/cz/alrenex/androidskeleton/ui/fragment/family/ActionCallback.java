/*
 * A single callback with no arguments, onAction, run when its action fires.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

/**
 * A medical-records section adapter whose "show all" row was clicked: it stops limiting its rows.
 */
public interface ActionCallback {
    void onAction();
}
