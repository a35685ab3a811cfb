package cz.alrenex.androidskeleton.ui.adapter;

/**
 * A contract for views that expose and toggle a boolean loading state.
 */
public interface LoadingView {
    boolean isLoading();

    void setLoading(boolean loading);
}
