/*
 * Callback through which LoadingAction and SearchErrorAction toggle a view's loading indicator.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

public interface LoadingView {
    void setLoading(boolean isLoading);
}
