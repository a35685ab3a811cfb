/*
 * Wraps the image and photo addresses from DensityUtils in Uri objects through Uri.parse; both
 * give the same address for one id.
 */
package cz.alrenex.androidskeleton.utils;

import android.net.Uri;

/**
 * DensityUtils with the image addresses as Uri, for the services that preload images.
 */
public class AppUtils extends DensityUtils {

    public static Uri getImageUri(String publicId) {
        return Uri.parse(getImageUrl(publicId));
    }

    public static Uri getPhotoUri(String publicId) {
        return Uri.parse(getPhotoUrl(publicId));
    }
}
