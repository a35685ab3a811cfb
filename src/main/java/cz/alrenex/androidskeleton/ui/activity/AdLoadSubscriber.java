package cz.alrenex.androidskeleton.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.d.a.v;

import cz.alrenex.androidskeleton.domain.model.Ad;
import cz.alrenex.androidskeleton.utils.DensityUtils;

import e.c.b_2;

import retrofit2.adapter.rxjava.Result;

/**
 * Handles the ad response on behalf of AdActivity.
 */
final class AdLoadSubscriber implements b_2 {
  private final AdActivity adActivity;

  @Override
  public final void call(Object adResponse) {
    final AdActivity adActivity = this.adActivity;
    Ad ad = ((Result<Ad>) adResponse).response().body();
    // A missing ad or an empty link counts as an error and is passed on with a null throwable.
    if (ad == null || TextUtils.isEmpty(ad.getLink())) {
      adActivity.onAdError((Throwable) null);
    } else {
      adActivity.imgAd.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The image loads from the ad link; AdActivity$1 receives the load callbacks for this ad.
      v.a(adActivity).a(DensityUtils.toUri(ad.getLink())).a(adActivity.imgAd, new AdActivity$1(adActivity, ad));
      adActivity.imgAd.setOnClickListener(AdClickListener.create(adActivity, ad));
    }
  }

  AdLoadSubscriber(AdActivity adActivity) {
    this.adActivity = adActivity;
  }
}
