/*
 * Static helpers over Android resources and system services: dp to pixel conversion, status bar
 * and display sizes, soft keyboard control, spinner filling, and image addresses. The addresses
 * are built from the base URL string resource. getPhotoUrl, and the Uri helpers in AppUtils, all
 * end in getImageUrl.
 */
package cz.alrenex.androidskeleton.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cz.alrenex.androidskeleton.App;

import nhvisions.familycare.R;

/**
 * Screen sizes, keyboard, spinners and the addresses of uploaded images.
 */
public class DensityUtils {

    public static final String TAG = DensityUtils.class.getName();

    /**
     * applyDimension scales by the display density and the result is rounded; for example, 2 dp at
     * density 1.5 gives 3 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Size in pixels of a divider line of the given dp.
     */
    public static int getDivider(Context context, int dp) {
        // At least 1 px, so a divider whose size rounds to 0, such as 0 dp, still shows as one
        // pixel.
        return Math.max(1, dpToPx(context, dp));
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimension by name; getIdentifier gives 0 when it is missing, and
        // the height is then 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Width and height of the display in pixels.
     */
    public static int[] getDisplaySize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // Index 0 holds the width and index 1 the height.
        return new int[]{size.x, size.y};
    }

    /**
     * Address of an image the backend keeps under its public id.
     */
    public static String getImageUrl(String publicId) {
        // The path is appended directly, so the base URL string must end in a slash; the public id
        // is added as given, and App.getInstance() must already exist.
        return App.getInstance().getString(R.string.api_base_url) + "api/v1/images/" + publicId;
    }

    /**
     * Address of a member's photo, kept like every other image.
     */
    public static String getPhotoUrl(String publicId) {
        return getImageUrl(publicId);
    }

    public static Uri toUri(String link) {
        return Uri.parse(link);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the keyboard of that view's window is the one hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // Focus is taken first, so the keyboard has a field to type into.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Fills the spinner with the string array; the title is its prompt.
     */
    public static void setupSpinner(Spinner spinner, int titleRes, int arrayRes) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(spinner.getContext(), arrayRes,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setPrompt(spinner.getContext().getString(titleRes));
        spinner.setAdapter(adapter);
    }
}
