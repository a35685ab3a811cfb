package cz.alrenex.androidskeleton.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * Custom ImageSpan which lets developer specify distance from left or right side of view bounds.
 */
public class VerticalImageSpan extends ImageSpan {

    public static final String TAG = VerticalImageSpan.class.getName();

    private final int padding;

    private final int alignment;

    // Metrics kept from the last measurement in which the drawable was at least as tall as the font
    private int savedDescent = 0;
    private int savedHeight = 0;

    private WeakReference<Drawable> cachedDrawable;

    /**
     * Construct an {@link android.text.style.ImageSpan} aligned to the baseline.
     * @param drawable Drawable displayed as image
     * @param padding Distance from left/right side in px
     * @param alignment 1 puts the padding before the image, 2 reserves it after the image
     */
    public VerticalImageSpan(Drawable drawable, int padding, int alignment) {
        super(drawable, ALIGN_BASELINE);
        this.padding = padding;
        this.alignment = alignment;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int extraPadding = 0;
        if (alignment == 1 || alignment == 2) {
            extraPadding = extraPadding + padding;
        }

        // The drawable is held weakly so it can be collected; it is fetched again when the
        // reference is empty.
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<>(drawable);
        }

        Rect rect = drawable.getBounds();
        if (fm != null) {

            // Metrics are only refreshed when the drawable is at least as tall as the font;
            // otherwise the last saved values are reused, starting from 0.
            if (rect.bottom - (fm.descent - fm.ascent) >= 0) {
                savedDescent = fm.descent;
                savedHeight = rect.bottom - (fm.descent - fm.ascent);
            }

            // The span is re-centred on the drawable: half the extra height goes below the saved
            // descent and the rest above, so ascent minus descent equals the drawable height.
            fm.descent = savedHeight / 2 + savedDescent;
            fm.bottom = fm.descent;
            fm.ascent = -rect.bottom + fm.descent;
            fm.top = fm.ascent;
        }

        // Width is the drawable's right bound plus the padding, which is added for alignment 1 or
        // 2 and for no other value.
        return rect.right + extraPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // This fetches the drawable again instead of using the cached one, so getDrawable runs on
        // every draw.
        Drawable b = getDrawable();
        canvas.save();

        // Only alignment 1 shifts the image right by the padding; with alignment 2 the padding
        // stays as empty space after it.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        if (alignment == 1) {
            canvas.translate(padding + x, transY);
        } else {
            canvas.translate(x, transY);
        }
        b.draw(canvas);
        canvas.restore();
    }
}
