// Stand-in for com.google.firebase.FirebaseOptions (not served by any registry): the app's Firebase
// settings, read from its string resources as the google-services plugin writes them.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private final String apiKey;

    private FirebaseOptions(String apiKey) {
        this.apiKey = apiKey;
    }

    static FirebaseOptions fromResource(Context context) {
        int id = context.getResources().getIdentifier("google_api_key", "string", context.getPackageName());
        // The library returns null when google_app_id is missing; this stub never returns null.
        return new FirebaseOptions(id == 0 ? null : context.getString(id));
    }

    public String getApiKey() {
        return apiKey;
    }
}
