/*
 * View contract that toggles progress and shows an empty state.
 */
package cz.alrenex.androidskeleton.mvp.view.navigation;

public interface NavigationView {

    void showProgress();

    void hideProgress();

    void showEmpty();
}
