// Stand-in, under the name the decompiled tasks files (src/main/java/com/google/android/gms/c) call it,
// for the Play services tasks OnSuccessListener.
package com.google.android.gms.c;

public interface c_2<TResult> {
    /** Called with the result of a successful task. */
    void a(TResult result);
}
