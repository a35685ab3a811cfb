/*
 * Has only a TAG and a no-argument constructor, so creating one has no effect.
 */
package cz.alrenex.androidskeleton.files;

/**
 * Held by every activity (BaseActivity.crashListener); it has nothing to do yet.
 */
public class AppCrashListener {

    public static final String TAG = AppCrashListener.class.getName();

    public AppCrashListener() {
    }
}
