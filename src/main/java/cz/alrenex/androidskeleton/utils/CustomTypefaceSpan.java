/*
 * Applies one fixed Typeface in both the measure and the draw pass, so the measured width matches
 * the drawn text.
 */
package cz.alrenex.androidskeleton.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * {@link TypefaceSpan} applying a given typeface, faking bold or italic styles it lacks.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        this.typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        applyTypeface(ds, this.typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // XOR with all ones is bitwise NOT, so fakeStyle holds the style bits the previous
        // typeface had and tf lacks. For example, an old BOLD_ITALIC (3) and a tf of BOLD (1) give
        // 3 & ~1 = 2, so only italic is faked. A null previous typeface counts as style 0, and
        // then nothing is faked.
        int fakeStyle = oldStyle & (tf.getStyle() ^ 0xFFFFFFFF);
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25F);
        }
        paint.setTypeface(tf);
    }

}
