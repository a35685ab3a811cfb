/*
 * Button that shows optional left and right drawables inline with its text, as image spans on
 * placeholder characters. Any non-spannable setText stores the text and rebuilds a spannable with
 * the drawables, then sets that again with BufferType.SPANNABLE. That buffer type is what stops
 * the rebuild from recursing. Drawables, padding and tint come from styled attributes in init.
 * Each setter replaces one of them and rebuilds the spans from the stored text.
 */
package cz.alrenex.androidskeleton.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.Button;

import cz.alrenex.androidskeleton.res.StyleableAttrs;

public class TextDrawableButton extends Button {

    public static final String CLASS_NAME = TextDrawableButton.class.getName();
    /**
     * The last text set without spans; each rebuild starts from it, so placeholders never pile up.
     */
    private CharSequence text;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private float drawablePadding;
    private int drawableTintColor;

    public TextDrawableButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TextDrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TextDrawableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextDrawableButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Spannable calls come from updateDrawables itself; skipping them keeps placeholders out
        // of the stored text and ends the recursion.
        if (BufferType.SPANNABLE != type) {
            this.text = text;
            updateDrawables();
        }
    }

    private void updateDrawables() {
        // Converting to String drops any spans, so each rebuild starts from plain characters.
        final String str = String.valueOf(text);
        final SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        // gravity 1 puts the drawable before the text, any other value after it
        applyDrawableSpan(spannable, leftDrawable, 1, 2);
        // Left is inserted before right is appended. For example, text SOS with both drawables
        // becomes dSOSd, with the first d spanned by the left drawable and the last by the right.
        applyDrawableSpan(spannable, rightDrawable, 2, 1);
        setText(spannable, BufferType.SPANNABLE);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (null != attrs) {
            // Read only when attributes exist. A button created in code starts with no drawables,
            // zero padding and tint 0, which means no tint.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.TextDrawableButton, defStyleAttr, 0);
            leftDrawable = typedArray.getDrawable(0);
            rightDrawable = typedArray.getDrawable(1);
            drawablePadding = typedArray.getDimension(2, 0);
            drawableTintColor = typedArray.getColor(3, 0);
            if (null != leftDrawable) {
                // Wrapping lets DrawableCompat.setTint take effect on older platform versions.
                leftDrawable = DrawableCompat.wrap(leftDrawable);
            }
            if (null != rightDrawable) {
                rightDrawable = DrawableCompat.wrap(rightDrawable);
            }
            typedArray.recycle();
        }

        // Re-reads the current text so the drawables just loaded are applied to it.
        this.text = getText();
        updateDrawables();
    }

    private void applyDrawableSpan(SpannableStringBuilder spannable, Drawable drawable, int gravity, int align) {
        if (null != drawable) {
            // A tint of 0 is treated as unset, so fully transparent black can never be used as a
            // tint.
            if (drawableTintColor != 0) {
                DrawableCompat.setTint(drawable, drawableTintColor);
            }
            int start;
            int end;
            if (1 == gravity) {
                // The placeholder character only carries the span; the image replaces it when
                // drawn.
                spannable.insert(0, "d");
                start = 0;
                end = 1;
            } else {
                spannable.append("d");
                start = spannable.length() - 1;
                end = spannable.length();
            }
            // Bounds are set to the intrinsic size, so the span draws the drawable at its natural
            // dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            VerticalImageSpan span = new VerticalImageSpan(drawable, (int) drawablePadding, align);
            spannable.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    public Drawable getLeftDrawable() {
        return leftDrawable;
    }

    /**
     * The spans are rebuilt at once, and the new drawable is used as given, without the
     * DrawableCompat.wrap that init applies.
     */
    public void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
        updateDrawables();
    }

    public Drawable getRightDrawable() {
        return rightDrawable;
    }

    public void setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        updateDrawables();
    }

    public float getDrawablePadding() {
        return drawablePadding;
    }

    public void setDrawablePadding(float drawablePadding) {
        this.drawablePadding = drawablePadding;
        updateDrawables();
    }

    public int getDrawableTintColor() {
        return drawableTintColor;
    }

    /**
     * Setting 0 leaves any tint already applied to the drawables in place, because
     * applyDrawableSpan only tints for nonzero colors.
     */
    public void setDrawableTintColor(int drawableTintColor) {
        this.drawableTintColor = drawableTintColor;
        updateDrawables();
    }
}
