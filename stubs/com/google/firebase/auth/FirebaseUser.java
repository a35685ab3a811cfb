// Stand-in for com.google.firebase.auth.FirebaseUser (not served by any registry): the signed-in
// user and the token state the first commit's FirebaseAuth.java keeps on it. The one kind of user
// here is com.google.android.gms.b.ac.
package com.google.firebase.auth;

import com.google.android.gms.b.aa;
import com.google.firebase.auth.api.model.GetTokenResponse;

import java.util.List;

public abstract class FirebaseUser {

    public abstract String getUid();

    /** Stores a new token response on the user. */
    public abstract void a(GetTokenResponse tokenResponse);

    /** The user's current token response. */
    public abstract GetTokenResponse i();

    /** The user's provider data. */
    public abstract List<aa> g();

    /** Replaces the user's provider data. */
    public abstract void a(List<aa> userInfos);

    /** Whether the user is anonymous. */
    public abstract boolean h();

    public abstract void a(boolean anonymous);

    /** The access token, sent with the auth-state event. */
    public abstract String j();
}
