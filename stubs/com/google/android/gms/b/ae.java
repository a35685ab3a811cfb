// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// executor of auth-state notifications (not served by any registry): runs them on the calling thread.
package com.google.android.gms.b;

import java.util.concurrent.Executor;

public final class ae implements Executor {
    private static final ae INSTANCE = new ae();

    public static ae a() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
