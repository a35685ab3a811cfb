// Stand-in for SimpleCropView's SaveCallback: told where the cropped image was written, or of a
// failure.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {
    void onSuccess(Uri uri);
}
