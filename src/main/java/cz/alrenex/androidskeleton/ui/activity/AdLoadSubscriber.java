/*
 * Handles the result of an ad request for AdActivity: a missing response, body or link is reported
 * through onAdError, otherwise the linked image is loaded into imgAd and the image becomes
 * clickable.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.alrenex.androidskeleton.domain.model.Ad;
import cz.alrenex.androidskeleton.utils.DensityUtils;

import rx.functions.Action1;

import retrofit2.adapter.rxjava.Result;

final class AdLoadSubscriber implements Action1 {
  private final AdActivity adActivity;

  @Override
  public final void call(Object adResponse) {
    final AdActivity adActivity = this.adActivity;
    // When response() is null the ad is null too, so it falls into the error branch below, just
    // like an empty link.
    Ad ad = ((Result<Ad>) adResponse).response() == null ? null : ((Result<Ad>) adResponse).response().body();
    if (ad == null || TextUtils.isEmpty(ad.getLink())) {
      // No Throwable exists on this path, so null is passed as the cause.
      adActivity.onAdError((Throwable) null);
    } else {
      adActivity.imgAd.setScaleType(ImageView.ScaleType.CENTER_CROP);
      Picasso.with(adActivity).load(DensityUtils.toUri(ad.getLink())).into(adActivity.imgAd, new AdActivity$1(adActivity, ad));
      // The click listener is attached as soon as an ad with a link is known, whether or not
      // Picasso has finished loading.
      adActivity.imgAd.setOnClickListener(AdClickListener.create(adActivity, ad));
    }
  }

  AdLoadSubscriber(AdActivity adActivity) {
    this.adActivity = adActivity;
  }
}
