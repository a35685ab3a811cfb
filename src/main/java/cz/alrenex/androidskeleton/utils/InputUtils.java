package cz.alrenex.androidskeleton.utils;

import android.widget.EditText;

/**
 * Error display of the dialogs' fields, the one of InputFieldUtils.
 */
public class InputUtils extends InputFieldUtils {

    public static void setError(EditText editText, CharSequence errorText) {
        setError2(editText, errorText);
    }
}
