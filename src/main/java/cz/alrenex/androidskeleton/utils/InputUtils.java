package cz.alrenex.androidskeleton.utils;

/**
 * The error display of InputFieldUtils under the name the dialogs call it by.
 */
public class InputUtils extends InputFieldUtils {
}
