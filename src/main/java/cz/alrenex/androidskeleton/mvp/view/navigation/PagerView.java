/*
 * View contract that asks a pager to move one page forward or back.
 */
package cz.alrenex.androidskeleton.mvp.view.navigation;

public interface PagerView {

    void nextPage();

    void previousPage();

}
