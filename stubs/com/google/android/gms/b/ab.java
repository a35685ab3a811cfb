// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// FirebaseAuth implementation made per app (not served by any registry).
package com.google.android.gms.b;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

public final class ab extends FirebaseAuth {
    public ab(FirebaseApp app) {
        super(app);
    }
}
