// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here: the served
// play-services-ads 8.4.0 needs a play-services-basement that does not fit the 16.0.1 one the app
// runs on. Initializing it does nothing, and no ads are shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty body: unlike the SDK, nothing is initialized and no callback follows.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
