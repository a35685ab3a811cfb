/*
 * Binds BrowserFragment's WebView and ProgressBar from its layout by id, and clears both fields on
 * unbind.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import nhvisions.familycare.R;

public class BrowserFragment$$ViewBinder<T extends cz.alrenex.androidskeleton.ui.fragment.BrowserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails and names the field if the id is missing, and castView fails if the
        // view is of another type.
        view = (View) finder.findRequiredView(source, R.id.browser_web_view, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.browser_web_view, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.browser_progress, "field 'progress'");
        target.progress = (ProgressBar) finder.castView(view, R.id.browser_progress, "field 'progress'");
    }

    @Override
    public void unbind(final T target) {
        // After unbind, the fragment's web callbacks see a null progress, which is why they check
        // it.
        target.webView = null;
        target.progress = null;
    }
}
