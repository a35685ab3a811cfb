// Stand-in for Firebase Realtime Database's DatabaseReference (not served by any registry): a
// path in the local database (FirebaseDatabase) with the writes the app makes. Values are turned
// into plain tree values by ValueMapper; null removes the location.
package com.google.firebase.database;

import cz.alrenex.androidskeleton.files.PushIdGenerator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError databaseError, DatabaseReference databaseReference);
    }

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.parsePath(path, pathString));
    }

    /** A child with a new, time-ordered unique key. */
    public DatabaseReference push() {
        return new DatabaseReference(database,
                FirebaseDatabase.join(path, PushIdGenerator.generatePushId(System.currentTimeMillis())));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public void setValue(Object value) {
        setValue(value, null);
    }

    public void setValue(Object value, CompletionListener listener) {
        database.write(this, FirebaseDatabase.single(path, ValueMapper.toTree(value)), listener);
    }

    /** Writes each entry (its key may be a relative path) at once; other children stay. */
    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            changes.put(FirebaseDatabase.parsePath(path, entry.getKey()), ValueMapper.toTree(entry.getValue()));
        }
        database.write(this, changes, listener);
    }

    @Override
    public String toString() {
        // The library gives the absolute database URL here; this stub gives a local: string, and
        // just local:/ for the root.
        StringBuilder url = new StringBuilder("local:/");
        for (String key : path) {
            url.append('/').append(key);
        }
        return url.toString();
    }
}
