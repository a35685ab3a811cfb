// Stand-in for the Firebase Realtime Database client (not served by any registry): a working local
// database. The whole database is one tree of values (maps of children, String, Long, Double,
// Boolean) kept in memory for the life of the app process (of its Application object). Writes replace the changed branch
// (the tree is never changed in place, so a DataSnapshot keeps the value it was made with) and
// then call every value listener whose location changed, on the thread that made the change.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    /** Children order: keys that are 32-bit integers first (by value), then the others by string. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private static FirebaseDatabase instance;
    /** The application the instance belongs to: a new application (a new app process) gets a new, empty database. */
    private static Object owner;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        Object application = android.app.ActivityThread.currentApplication();
        if (instance == null || owner != application) {
            instance = new FirebaseDatabase();
            owner = application;
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(Collections.<String>emptyList(), path));
    }

    // ---- the tree ----

    static List<String> parsePath(List<String> base, String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> result = new ArrayList<>(base);
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            for (char c : new char[] {'.', '#', '$', '[', ']'}) {
                if (segment.indexOf(c) >= 0) {
                    throw new DatabaseException("Invalid Firebase Database path: " + path
                            + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
                }
            }
            result.add(segment);
        }
        return Collections.unmodifiableList(result);
    }

    static Object valueAt(Object node, List<String> path, int from) {
        for (int i = from; i < path.size() && node != null; i++) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(path.get(i)) : null;
        }
        return node;
    }

    synchronized Object read(List<String> path) {
        return valueAt(root, path, 0);
    }

    private static Object replaceAt(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                children.put((String) e.getKey(), e.getValue());
            }
        }
        String key = path.get(i);
        Object child = replaceAt(children.get(key), path, i + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : Collections.unmodifiableMap(children);
    }

    /**
     * Writes every (path, plain value) pair at once, then calls the listeners whose value changed,
     * then the completion listener.
     */
    void write(DatabaseReference ref, Map<List<String>, Object> changes,
               DatabaseReference.CompletionListener completion) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            List<Registration> touched = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration registration : registrations) {
                for (List<String> changed : changes.keySet()) {
                    if (related(registration.path, changed)) {
                        touched.add(registration);
                        before.add(valueAt(root, registration.path, 0));
                        break;
                    }
                }
            }
            for (Map.Entry<List<String>, Object> change : changes.entrySet()) {
                root = replaceAt(root, change.getKey(), 0, change.getValue());
            }
            for (int i = 0; i < touched.size(); i++) {
                Registration registration = touched.get(i);
                Object after = valueAt(root, registration.path, 0);
                if (!Objects.equals(before.get(i), after)) {
                    events.add(registration.event(this, after));
                }
            }
        }
        // Change events run before write returns, so a listener that writes again nests inside
        // this call; the library posts its events to the main thread later.
        for (Runnable event : events) {
            event.run();
        }
        // In this stub the completion always gets a null error and onCancelled is never called,
        // while the library reports writes and reads that the server refuses, such as for missing
        // permission.
        if (completion != null) {
            completion.onComplete(null, ref);
        }
    }

    void addListener(List<String> path, ValueEventListener listener, boolean keep) {
        Registration registration = new Registration(path, listener);
        Runnable first;
        synchronized (this) {
            if (keep) {
                registrations.add(registration);
            }
            // The first value arrives before addListener returns, as a snapshot whose exists is
            // false when nothing is stored there; the library delivers it later on the main
            // thread.
            first = registration.event(this, valueAt(root, path, 0));
        }
        first.run();
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registrations.remove(i);
            }
        }
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) {
            return null;
        }
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Map<List<String>, Object> single(List<String> path, Object value) {
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        changes.put(path, value);
        return changes;
    }

    static List<String> join(List<String> base, String... keys) {
        List<String> result = new ArrayList<>(base);
        result.addAll(Arrays.asList(keys));
        return Collections.unmodifiableList(result);
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        Runnable event(FirebaseDatabase database, Object value) {
            final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(database, path), value);
            return new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            };
        }
    }
}
