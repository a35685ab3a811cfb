// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// mapper from a Play services Status to an exception (not served by any registry).
package com.google.android.gms.b;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuthException;

public final class m {
    private m() {
    }

    public static Exception a(Status status) {
        return new FirebaseAuthException("ERROR_" + status.getStatusCode(),
                "Firebase Auth failed with status " + status.getStatusCode());
    }
}
