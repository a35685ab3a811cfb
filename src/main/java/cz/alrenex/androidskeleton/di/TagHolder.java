/*
 * Holds a single constant, TAG, set to this class's fully qualified name.
 */
package cz.alrenex.androidskeleton.di;

public class TagHolder {
    public static final String TAG = TagHolder.class.getName();
}
