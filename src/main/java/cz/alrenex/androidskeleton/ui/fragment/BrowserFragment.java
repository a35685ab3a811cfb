/*
 * A full-screen web view that loads the link passed in the host activity's intent, shows page-load
 * progress in a bar, and saves or restores its browsing state when recreated. onViewCreated
 * configures the view and loads the link. onDestroyView blanks the view and pauses timers, and the
 * next onViewCreated resumes them.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import cz.alrenex.androidskeleton.ui.fragment.base.BaseFragment;

import nhvisions.familycare.R;

public class BrowserFragment extends BaseFragment {

    public final static String TAG = BrowserFragment.class.getName();
    @Bind(R.id.browser_web_view)
    WebView webView;
    @Bind(R.id.browser_progress)
    ProgressBar progress;

    public BrowserFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browser, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // pauseTimers in onDestroyView pauses timers for every web view in the process, so a new
        // view must resume them before loading anything.
        webView.resumeTimers();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public final void onProgressChanged(final WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar may already be gone when a late callback arrives, so each callback
                // checks it first.
                if (progress != null) {
                    progress.setProgress(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        // The restored history is applied first. Because loadLinkFromIntent clears the extra after
        // use, a recreated screen keeps the restored page instead of loading the link again.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        loadLinkFromIntent();
    }

    /**
     * Stops loading and clears the web view when its view goes, after its state has been saved.
     */
    @Override
    public final void onDestroyView() {
        // Without a host activity or a live web view there is nothing to tear down.
        if (getActivity() != null && webView != null) {
            webView.stopLoading();
            webView.clearHistory();
            // Passing true also removes cached files on disk, not only those in memory.
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.pauseTimers();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * Save browser state
     *
     * @param outState the state
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Since Android 9 this runs after onStop; webView is only blanked and nulled when its view
        // goes, later.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * Loads url from {@link Intent}.
     */
    public final void loadLinkFromIntent() {
        // An attached activity is required here. The extra is cleared after loading so that a
        // later call, such as after recreation, does not load it again.
        final Intent intent = getActivity().getIntent();
        if (intent.getStringExtra("link") != null) {
            webView.loadUrl(intent.getStringExtra("link"));
            intent.putExtra("link", (String) null);
        }
    }

    @Override
    protected final void setupActionBar(final android.support.v7.app.ActionBar actionBar) {
        enableHomeUp();
        actionBar.show();
    }

    @Override
    protected final String getTitle2() {
        // A single space leaves the action bar title blank.
        return " ";
    }
}
