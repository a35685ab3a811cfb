// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// callback of a token request (not served by any registry): gets the new token and its user.
package com.google.android.gms.b;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.model.GetTokenResponse;

public interface y {
    void a(GetTokenResponse response, FirebaseUser user);
}
