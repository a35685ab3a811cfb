// Stand-in, under the name ConnectionTracker (src/main/java/com/google/android/gms/common/a/a_2.java)
// calls it, for the Play services package check made before binding a service: true when the
// target package is installed but stopped (so binding to it is refused).
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class c_2 {
    private c_2() {
    }

    public static boolean a(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
