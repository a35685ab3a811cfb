// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// JSON object (not served by any registry), on the served Gson tree.
package com.google.android.gms.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class gr {
    final JsonObject object = new JsonObject();

    public void a(String name, String value) {
        object.addProperty(name, value);
    }

    public void a(String name, JsonElement value) {
        object.add(name, value);
    }

    public void a(String name, gk array) {
        object.add(name, array.array);
    }

    public static JsonElement a(Boolean value) {
        return new JsonPrimitive(value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
