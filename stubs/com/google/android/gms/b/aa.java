// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// user info of one sign-in provider (not served by any registry); stored as JSON by the user storage.
package com.google.android.gms.b;

public final class aa {
    /** User id at the provider. */
    public String a;
    /** Provider id, "firebase" for the Firebase account itself. */
    public String b;

    public aa(String uid, String providerId) {
        a = uid;
        b = providerId;
    }
}
