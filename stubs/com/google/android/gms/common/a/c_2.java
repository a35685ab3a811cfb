// Stand-in, under the name ConnectionTracker (src/main/java/com/google/android/gms/common/a/a_2.java)
// calls it, for the Play services stats logging constants.
package com.google.android.gms.common.a;

public final class c_2 {
    /** Log level: connection logging off. */
    public static final int b = 0;

    private c_2() {
    }
}
