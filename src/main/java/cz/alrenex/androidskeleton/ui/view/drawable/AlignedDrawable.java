/*
 * Wraps another drawable and shifts it vertically on the canvas before drawing it. Alpha, color
 * filter, opacity and intrinsic size all pass through to the wrapped drawable.
 */
package cz.alrenex.androidskeleton.ui.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class AlignedDrawable extends Drawable {
    private final Drawable wrapped;

    public int offset = 0;

    /**
     * 17 is Gravity.CENTER; only 80 (BOTTOM) and 48 (TOP) change the drawing, and any other value
     * draws without translation.
     */
    public int gravity = 17;

    public AlignedDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void draw(Canvas canvas) {
        int canvasHalfHeight = canvas.getHeight() / 2;
        int wrappedHalfHeight = this.wrapped.getIntrinsicHeight() / 2;

        canvas.save();

        // E.g. with canvas height 100, intrinsic height 20 and offset 4, bottom translates by -50
        // - 10 - 4 = -64 and top by -50 + 10 + 4 = -36.
        if (this.gravity == 80) {
            canvas.translate(0.0F, -canvasHalfHeight - wrappedHalfHeight - this.offset);
        } else if (this.gravity == 48) {
            canvas.translate(0.0F, -canvasHalfHeight + wrappedHalfHeight + this.offset);
        }
        this.wrapped.draw(canvas);
        canvas.restore();
    }

    public final void setAlpha(int alpha) { this.wrapped.setAlpha(alpha); }
    public final void setColorFilter(ColorFilter cf) { this.wrapped.setColorFilter(cf); }
    public final int getOpacity() { return this.wrapped.getOpacity(); }
    public final int getIntrinsicWidth() { return this.wrapped.getIntrinsicWidth(); }
    public final int getIntrinsicHeight() { return this.wrapped.getIntrinsicHeight(); }
}
