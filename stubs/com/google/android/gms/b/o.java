// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// JSON writer/reader of the user storage (not served by any registry), on the served Gson.
package com.google.android.gms.b;

import com.google.gson.Gson;

public final class o {
    private final Gson gson = new Gson();

    public static o a() {
        return new o();
    }

    public String a(Object value) {
        return gson.toJson(value);
    }

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
