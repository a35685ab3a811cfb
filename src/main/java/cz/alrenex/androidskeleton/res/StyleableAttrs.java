package cz.alrenex.androidskeleton.res;

import nhvisions.familycare.R;

/**
 * Attribute sets of the custom views, in the index order their constructors read them
 * (res/values/h8.xml declares the attributes in this order, so their ids ascend as
 * obtainStyledAttributes needs).
 */
public final class StyleableAttrs {

    /**
     * 0 corner radius (dimension), 1 background colour, 2 handle drawable, 3 text.
     */
    public static final int[] SlideToActionButton = {
            R.attr.slideCornerRadius, R.attr.slideBackgroundColor, R.attr.slideHandle, R.attr.slideText
    };

    /**
     * 0 left drawable, 1 right drawable, 2 drawable padding (dimension), 3 drawable tint colour.
     */
    public static final int[] TextDrawableButton = {
            R.attr.leftDrawable, R.attr.rightDrawable, R.attr.textDrawablePadding, R.attr.textDrawableTint
    };

    private StyleableAttrs() {
    }
}
