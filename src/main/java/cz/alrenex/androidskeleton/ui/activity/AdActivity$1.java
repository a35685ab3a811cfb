package cz.alrenex.androidskeleton.ui.activity;

import com.squareup.picasso.Callback;

import cz.alrenex.androidskeleton.domain.model.Ad;

/**
 * Picasso callback of the ad image: a shown ad is remembered as the last one of its placement, so
 * the next request can ask for another; a failed image counts as an ad error.
 */
final class AdActivity$1 implements Callback {
    private final AdActivity adActivity;
    private final Ad ad;

    AdActivity$1(AdActivity adActivity, Ad ad) {
        this.adActivity = adActivity;
        this.ad = ad;
    }

    @Override
    public final void onSuccess() {
        adActivity.preferences.setLastAdvertId(AdActivity.PLACEMENT, ad.getId());
        adActivity.closeButton.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public final void onError() {
        adActivity.onAdError(null);
    }
}
