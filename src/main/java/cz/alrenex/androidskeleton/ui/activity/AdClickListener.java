/*
 * Click handler bound to one Ad: it starts a request for that ad by id and opens the ad's URL
 * without waiting for the request.
 */
package cz.alrenex.androidskeleton.ui.activity;

import android.view.View;

import cz.alrenex.androidskeleton.domain.model.Ad;
import cz.alrenex.androidskeleton.utils.IntentUtils;

final class AdClickListener implements View.OnClickListener {
  private final AdActivity adActivity;

  private final Ad ad;

  @Override
  public final void onClick(View v) {
    AdActivity adActivity = this.adActivity;
    Ad ad = this.ad;
    // The request runs on the io scheduler and delivers on the main thread, to
    // AdActivityStaticCallAction on success and to AdErrorLogAction on error.
    adActivity.apiService.getAdById(ad.getId())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(AdActivityStaticCallAction.getInstance(), AdErrorLogAction.getInstance());
    // This runs right after subscribe returns, so the URL opens whether or not the request
    // succeeds.
    IntentUtils.openUrl(adActivity, ad.getUrl());
  }

  private AdClickListener(AdActivity adActivity, Ad ad) {
    this.adActivity = adActivity;
    this.ad = ad;
  }

  public static View.OnClickListener create(AdActivity adActivity, Ad ad) {
    return new AdClickListener(adActivity, ad);
  }
}
