/*
 * View contract that toggles progress and shows an empty state.
 */
package cz.alrenex.androidskeleton.mvp.view;

public interface ProgressView {

    void showProgress();

    void hideProgress();

    void showEmpty();
}
