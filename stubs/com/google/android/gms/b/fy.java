// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// token provider (not served by any registry).
package com.google.android.gms.b;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public interface fy {
    Task<GetTokenResult> getToken(boolean forceRefresh);
}
