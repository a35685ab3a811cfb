// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// JSON parser (not served by any registry), on the served Gson parser.
package com.google.android.gms.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class gt {
    public static JsonElement a(String json) {
        return new JsonParser().parse(json);
    }
}
