/*
 * View contract that selects a tab by id and hides or shows the tabs.
 */
package cz.alrenex.androidskeleton.mvp.view.navigation;

public interface TabView {

    void selectTab(int tabId);

    void hideTabs();

    void showTabs();

}
