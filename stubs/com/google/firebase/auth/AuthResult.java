// Stand-in for com.google.firebase.auth.AuthResult (not served by any registry): the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
