/*
 * A single-method interface, so a lambda can stand in for the click action.
 */
package cz.alrenex.androidskeleton.utils.callback;

/**
 * Action run on a click, such as dialling or writing to the insurer.
 */
public interface ClickCallback {

    void invoke();
}
