/*
 * Builds the slide button and the call button straight from Robolectric attribute sets, with no
 * layout inflation, and checks what each constructor takes from its attributes. Pixel sizes are
 * compared through dp() with half a pixel of slack, because the conversion depends on the display
 * density.
 */
package cz.alrenex.androidskeleton.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import nhvisions.familycare.R;

/**
 * The dashboard's SOS controls read their own attributes (res.StyleableAttrs): the slide button
 * its text, colour and corner radius, the call button its left/right drawables and padding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomViewAttributesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Converts dp to pixels with the current display metrics and truncates to int; at density 2.0,
     * 28 dp gives 56.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Test
    public void slideButtonTakesTextColourAndRadiusFromItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.slideCornerRadius, "28dp")
                .addAttribute(R.attr.slideBackgroundColor, "#FF112233")
                .addAttribute(R.attr.slideText, "Slide to call SOS")
                .build();
        SlideToActionButton button = new SlideToActionButton(context, attrs);

        assertEquals("Slide to call SOS", button.buttonText.getText().toString());
        GradientDrawable background = (GradientDrawable) button.getBackground();
        // slideBackgroundColor becomes the solid colour of the GradientDrawable background,
        // compared as an ARGB int.
        assertEquals(0xFF112233, background.getColor().getDefaultColor());
        // The radius is a float, so the truncated dp(28) is allowed to differ by up to half a
        // pixel.
        assertEquals(dp(28), background.getCornerRadius(), 0.5f);
    }

    @Test
    public void callButtonPlacesOnlyTheDrawablesItIsGiven() {
        // Only a right drawable is given here, so the left one must stay unset.
        AttributeSet rightOnly = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "SOS")
                .addAttribute(R.attr.rightDrawable, "@drawable/ic_notification")
                .addAttribute(R.attr.textDrawablePadding, "8dp")
                .build();
        TextDrawableButton button = new TextDrawableButton(context, rightOnly);

        assertNull(button.getLeftDrawable());
        assertNotNull(button.getRightDrawable());
        assertEquals(dp(8), button.getDrawablePadding(), 0.5f);
        // the drawable stands on a placeholder character after the text
        CharSequence text = button.getText();
        // The text gains one placeholder character after "SOS", and the image span sits on it.
        assertEquals("SOSd", text.toString());
        VerticalImageSpan[] spans = ((Spanned) text).getSpans(0, text.length(), VerticalImageSpan.class);
        assertEquals(1, spans.length);
        // The span starts at index 3, right after the three letters of "SOS".
        assertEquals(3, ((Spanned) text).getSpanStart(spans[0]));

        // With both drawables there is a placeholder on each side, giving five characters and two
        // spans.
        AttributeSet both = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "SOS")
                .addAttribute(R.attr.leftDrawable, "@drawable/ic_notification")
                .addAttribute(R.attr.rightDrawable, "@drawable/ic_allergy")
                .build();
        TextDrawableButton twoSided = new TextDrawableButton(context, both);
        assertEquals("dSOSd", twoSided.getText().toString());
        // The range 0 to 5 covers all of "dSOSd", so both spans are counted.
        assertEquals(2, ((Spanned) twoSided.getText()).getSpans(0, 5, VerticalImageSpan.class).length);
    }
}
