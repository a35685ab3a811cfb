package cz.alrenex.androidskeleton.utils;

/**
 * The dialog styling and time padding of HealthFormatUtils under the name the dialogs call them by.
 */
public class UiUtils extends HealthFormatUtils {
}
