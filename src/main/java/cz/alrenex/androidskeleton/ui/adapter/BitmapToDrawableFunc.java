/*
 * An Rx mapping step that wraps each emitted Bitmap in a BitmapDrawable, built with the resources
 * of the holder's context.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapToDrawableFunc implements rx.functions.Func1 {

    private final ImageAdapter.ContextHolder adapter;

    BitmapToDrawableFunc(final ImageAdapter.ContextHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object call(final Object bitmap) {
        final BitmapDrawable drawable = new BitmapDrawable(adapter.context.getResources(), ((Bitmap) bitmap));
        // The bounds match the bitmap's pixel size, so a 120×80 bitmap gets bounds 0,0,120,80.
        drawable.setBounds(0, 0, ((Bitmap) bitmap).getWidth(), ((Bitmap) bitmap).getHeight());
        return drawable;
    }
}
