/*
 * Rx action that puts the loaded bitmap into the crop fragment's crop view. It does nothing when
 * that view is null.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.graphics.Bitmap;

final class SetCropImageAction implements rx.functions.Action1 {

  private final CropPhotoFragment fragment;

  @Override
  public void call(Object obj) {
    Bitmap bitmap = (Bitmap) obj;
    if (fragment.mCropView != null) {
      fragment.mCropView.setImageBitmap(bitmap);
    }
  }

  SetCropImageAction(CropPhotoFragment fragment) {
    this.fragment = fragment;
  }
}
