/*
 * Shows a static about screen. onCreateView inflates the layout, and onViewCreated lets the base
 * class bind the click handlers before filling in the version text. Each click handler opens a
 * fixed web address through IntentUtils.openUrl. The action bar gets an up button, and the title
 * comes from a string resource that BaseFragment applies on resume.
 */
package cz.alrenex.androidskeleton.ui.fragment.about;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import cz.alrenex.androidskeleton.ui.fragment.base.BaseFragment;
import cz.alrenex.androidskeleton.utils.IntentUtils;

public class AboutFragment extends BaseFragment {

    public static final String TAG = AboutFragment.class.getName();

    @Override
    protected final void setupActionBar(ActionBar actionBar) {
        // Called from BaseFragment.onActivityCreated, once the activity and its support action bar
        // exist.
        enableHomeUp();
    }

    @Override
    protected final String getTitle2() {
        return getString(nhvisions.familycare.R.string.about_app);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(nhvisions.familycare.R.layout.fragment_about_app, container, false);
    }

    /**
     * The listener that calls this method is attached by AboutFragment$$ViewBinder during the base
     * class binding.
     */
    @OnClick(2131689675)
    public void facebookClicked() {
        IntentUtils.openUrl(getContext(), "https://www.facebook.com/sampleapp");
    }

    @OnClick(2131689676)
    public void youtubeClicked() {
        IntentUtils.openUrl(getContext(), "https://www.youtube.com/channel/YOUTUBE_CHANNEL_ID");
    }

    @OnClick(2131689677)
    public void tumblrClicked() {
        IntentUtils.openUrl(getContext(), "http://blog.sampleapp.example");
    }

    @OnClick(2131689679)
    public void alrenexClicked() {
        IntentUtils.openUrl(getContext(), "http://www.developer.example");
    }

    @OnClick(2131689674)
    public void termsClicked() {
        IntentUtils.openUrl(getContext(), "https://sampleapp.example/assets/terms.pdf");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first because BaseFragment performs the ButterKnife binding there; a fixed
        // version string is then formatted into the about_version resource.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(nhvisions.familycare.R.id.txt_version)).setText(getString(nhvisions.familycare.R.string.about_version, new Object[]{"2.1.1"}));
    }
}
