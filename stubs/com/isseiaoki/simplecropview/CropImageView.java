// Stand-in for SimpleCropView's CropImageView (no registry serves the library): an ImageView that
// holds a bitmap and a crop frame over it; rotateImage turns the bitmap, startCrop cuts the frame
// out of the bitmap and writes it as JPEG to the given file Uri.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    /**
     * Only three of the library's crop modes exist here; the library also has fixed-ratio, custom
     * and circle modes.
     */
    public enum CropMode {
        FIT_IMAGE, SQUARE, FREE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private Rect frame;
    private boolean cropEnabled = true;
    private int compressQuality = 100;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
        super.setImageBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        resetFrame();
    }

    public void setCropEnabled(boolean enabled) {
        this.cropEnabled = enabled;
    }

    public void setCompressQuality(int quality) {
        this.compressQuality = quality;
    }

    /**
     * The crop frame in bitmap pixels; it is kept inside the bitmap.
     */
    public void setCropRect(Rect rect) {
        if (bitmap != null) {
            Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Rect clipped = new Rect(rect);
            if (clipped.intersect(bounds)) {
                frame = clipped;
            }
        }
    }

    public Rect getCropRect() {
        return frame == null ? null : new Rect(frame);
    }

    /**
     * FREE and FIT_IMAGE start with the whole bitmap, SQUARE with the largest centred square.
     */
    private void resetFrame() {
        if (bitmap == null) {
            frame = null;
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (cropMode == CropMode.SQUARE) {
            int side = Math.min(width, height);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            frame = new Rect(left, top, left + side, top + side);
        } else {
            frame = new Rect(0, 0, width, height);
        }
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * The frame cut out of the bitmap (the whole bitmap when cropping is off).
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        if (!cropEnabled || frame == null) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    /**
     * Crops, then saves the result as JPEG to saveUri (a file Uri or one the content resolver opens).
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        // Cropping and writing both run on the calling thread, unlike the library, which runs them
        // on a background executor and reports to the callbacks on the UI thread.
        Bitmap cropped = getCroppedBitmap();
        if (cropped == null) {
            if (cropCallback != null) {
                cropCallback.onError();
            }
            return;
        }
        if (cropCallback != null) {
            cropCallback.onSuccess(cropped);
        }
        if (saveUri == null) {
            if (saveCallback != null) {
                saveCallback.onError();
            }
            return;
        }
        try (OutputStream out = "file".equals(saveUri.getScheme()) || saveUri.getScheme() == null
                ? new FileOutputStream(saveUri.getPath())
                : getContext().getContentResolver().openOutputStream(saveUri)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, compressQuality, out)) {
                throw new IOException("cannot write " + saveUri);
            }
        } catch (IOException e) {
            if (saveCallback != null) {
                saveCallback.onError();
            }
            return;
        }
        if (saveCallback != null) {
            saveCallback.onSuccess(saveUri);
        }
    }
}
