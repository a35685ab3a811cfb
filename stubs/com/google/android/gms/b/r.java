// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// factory of its auth API client (not served by any registry).
package com.google.android.gms.b;

import android.content.Context;

public final class r {
    private r() {
    }

    public static j a(Context context, a_2 options) {
        return new j(options.a);
    }

    /** Options of the API client. */
    public static final class a_2 {
        final String a;

        public a_2(String apiKey, byte unused) {
            a = apiKey;
        }

        /** Builder of the options from the app's API key. */
        public static final class a_3 {
            public final String a;

            public a_3(String apiKey) {
                a = apiKey;
            }
        }
    }
}
