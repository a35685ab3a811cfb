// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// auth-state event (not served by any registry): the new access token, or null after sign-out.
package com.google.android.gms.b;

public final class fz {
    public final String a;

    public fz(String token) {
        this.a = token;
    }
}
