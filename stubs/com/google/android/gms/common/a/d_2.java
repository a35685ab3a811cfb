// Stand-in, under the name ConnectionTracker (src/main/java/com/google/android/gms/common/a/a_2.java)
// calls it, for the Play services stats time window (its length in milliseconds).
package com.google.android.gms.common.a;

public final class d_2 {
    final long window;

    public d_2(long windowMillis) {
        this.window = windowMillis;
    }
}
