// Stand-in for SimpleCropView's CropCallback: receives the cropped bitmap, or a failure.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    /**
     * Empty default here; the library's is abstract.
     */
    default void onSuccess(Bitmap cropped) {
    }
}
