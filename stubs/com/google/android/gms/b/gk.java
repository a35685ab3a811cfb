// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// JSON array (not served by any registry), on the served Gson tree.
package com.google.android.gms.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public final class gk {
    final JsonArray array = new JsonArray();

    public void a(JsonElement element) {
        array.add(element);
    }
}
