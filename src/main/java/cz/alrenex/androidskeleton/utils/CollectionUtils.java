package cz.alrenex.androidskeleton.utils;

/**
 * The isEmpty of ListUtils under the name its callers use.
 */
public class CollectionUtils extends ListUtils {
}
