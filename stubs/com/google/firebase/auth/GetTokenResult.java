// Stand-in for com.google.firebase.auth.GetTokenResult (not served by any registry): an access token.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
