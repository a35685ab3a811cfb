// Stand-in for com.google.firebase.FirebaseApp (not served by any registry): one app per name, made
// on first use for the running Application (a new Application, i.e. a new app process, gets new
// ones); it holds the auth-state listeners and the token provider (the app's FirebaseAuth) that the
// first commit's FirebaseAuth.java reads and sets.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.b.fy;
import com.google.android.gms.b.fz;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    /** Internal auth-state listener, told of every sign-in and sign-out. */
    public interface a_2 {
        void a(fz event);
    }

    /** Token provider of this app (set by FirebaseAuth). */
    public fy e;
    /** Auth-state listeners of this app. */
    public final List<a_2> c = new CopyOnWriteArrayList<>();

    private final Context context;
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = INSTANCES.get(name);
        Context context = ActivityThread.currentApplication();
        if (app == null || (context != null && app.context != context)) {
            if (context == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist: no running application.");
            }
            // The library throws unless initializeApp made the app; this stub makes one here on
            // demand.
            app = new FirebaseApp(context, name, FirebaseOptions.fromResource(context));
            INSTANCES.put(name, app);
        }
        return app;
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    /** Key under which the app's auth state is kept: one per app name and running application. */
    public String getPersistenceKey() {
        // The library builds this key from the app name and application ID only, so unlike here it
        // does not change between processes.
        return name + "@" + Integer.toHexString(System.identityHashCode(context));
    }
}
