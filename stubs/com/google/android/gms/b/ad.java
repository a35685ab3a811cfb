// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// user storage (not served by any registry): the signed-in user and its tokens in the app's
// SharedPreferences, as FirebaseAuth.java writes them; a() reads the user back.
package com.google.android.gms.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.model.GetTokenResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class ad {
    private static final String USER_KEY = "com.google.firebase.auth.FIREBASE_USER";

    public final SharedPreferences a;
    public final o b;

    public ad(Context context, String persistenceKey, o json) {
        a = context.getSharedPreferences("com.google.firebase.auth.api.Store." + persistenceKey, Context.MODE_PRIVATE);
        b = json;
    }

    /** The stored user, or null when none is stored. */
    public FirebaseUser a() {
        String stored = b(USER_KEY);
        if (stored == null || stored.isEmpty()) {
            return null;
        }
        JsonObject user = gt.a(stored).getAsJsonObject();
        GetTokenResponse token = b.a(user.get("cachedTokenState").getAsString(), GetTokenResponse.class);
        List<aa> userInfos = new ArrayList<>();
        if (user.has("userInfos")) {
            for (JsonElement info : user.getAsJsonArray("userInfos")) {
                userInfos.add(b.a(info.toString(), aa.class));
            }
        }
        if (userInfos.isEmpty()) {
            return null;
        }
        ac result = new ac(user.get("applicationName").getAsString(), userInfos, token);
        result.a(user.has("anonymous") && user.get("anonymous").getAsBoolean());
        return result;
    }

    public void a(String key) {
        a.edit().remove(key).apply();
    }

    public String b(String key) {
        return a.getString(key, null);
    }
}
