/*
 * View contract that toggles progress and shows an empty state.
 */
package cz.alrenex.androidskeleton.mvp.view.settings;

public interface SettingsView {

    void showProgress();

    void hideProgress();

    void showEmpty();
}
