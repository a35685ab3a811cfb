/*
 * Builds and launches intents for dialing, email, web links, image viewing and the Play Store
 * page. dialNumber and openUrl start an activity only when one resolves the intent, so on devices
 * without a handler they do nothing. composeEmail always goes through a chooser.
 */
package cz.alrenex.androidskeleton.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ShareCompat;

import cz.alrenex.androidskeleton.ui.activity.ImageActivity;

import java.io.File;

public class IntentUtils {

    public static final String TAG = IntentUtils.class.getName();

    public static void dialNumber(Context context, String phone) {
        final Intent intent = createDialIntent(phone);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * A null phone yields a bare "tel:" uri, and surrounding spaces are trimmed, so " 123 "
     * becomes "tel:123".
     */
    public static Intent createDialIntent(String phone) {
        if (phone == null) {
            phone = "";
        }
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone.trim()));
        return intent;
    }

    /**
     * c must be an Activity, because the share builder is created from one. The rfc822 type marks
     * the content as an email message for the chooser.
     */
    public static void composeEmail(Context c, String email, String subject, String body) {
        {
            ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from((Activity) c);
            builder.setType("message/rfc822");
            builder.addEmailTo(email);
            builder.setSubject(subject);
            builder.setText((CharSequence) body);
            builder.startChooser();
        }
    }

    public static void openUrl(Context context, String url) {
        if (url == null) {
            url = "";
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

   /**
    * Passes the photo id to the image screen as the "arg_photo_id" extra.
    */
   public static Intent createImageIntent(Context context, String filePhotoId) {
      Intent intent = new Intent(context, ImageActivity.class);
      intent.putExtra("arg_photo_id", filePhotoId);
      return intent;
   }

   /**
    * A file scheme uri with a generic image type lets any image viewer match the intent.
    */
   public static Intent createViewImageIntent(File file) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(file), "image/*");
      return intent;
   }

   /**
    * Builds the market-scheme details uri for this app's own package name.
    */
   public static Uri getPlayStoreUri(Context context) {
      String appPackageName = context.getPackageName();
      Uri uri;
      try {
         uri = Uri.parse("market://details?id=" + appPackageName);
      } catch (ActivityNotFoundException anfe) {
         uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
      }
      return uri;
   }
}
