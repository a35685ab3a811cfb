/*
 * Rx mapping step that shrinks a decoded bitmap to the display width of the fragment's activity
 * and keeps its aspect ratio. Narrower bitmaps pass through unchanged, so images are never scaled
 * up.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.graphics.Bitmap;

import cz.alrenex.androidskeleton.utils.DensityUtils;

final class ScaleBitmapFunction implements rx.functions.Func1 {

  private final CropPhotoFragment fragment;

  @Override
  public Object call(Object obj) {
    Bitmap bitmap = (Bitmap) obj;
    int width = DensityUtils.getDisplaySize(fragment.getActivity())[0];
    // scale down to the display width, keeping the aspect ratio
    if (bitmap.getWidth() >= width) {
      // Example: display width 1080 and bitmap 2000x1500 give a height of 1500/2000*1080 = 810, so
      // the result is 1080x810.
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width,
          (int) ((float) bitmap.getHeight() / bitmap.getWidth() * width), false);
      // When the size does not change, createScaledBitmap can return the same object. Recycling it
      // in that case would return an unusable bitmap.
      if (bitmap != scaled) {
        bitmap.recycle();
      }
      bitmap = scaled;
    }
    return bitmap;
  }

  ScaleBitmapFunction(CropPhotoFragment fragment) {
    this.fragment = fragment;
  }
}
