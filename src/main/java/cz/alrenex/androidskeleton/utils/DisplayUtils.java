package cz.alrenex.androidskeleton.utils;

/**
 * The dp to px conversion of DensityUtils under the name TrashSwipeCallback calls it by.
 */
public class DisplayUtils extends DensityUtils {
}
