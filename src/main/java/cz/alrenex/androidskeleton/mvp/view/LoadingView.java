/*
 * View contract that toggles a loading indicator and shows an empty state.
 */
package cz.alrenex.androidskeleton.mvp.view;

public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showEmptyState();
}
