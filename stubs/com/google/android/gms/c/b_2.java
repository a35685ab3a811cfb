// Stand-in, under the name the decompiled tasks files (src/main/java/com/google/android/gms/c) call it,
// for the Play services tasks OnFailureListener.
package com.google.android.gms.c;

public interface b_2 {
    /** Called with the exception of a failed task. */
    void a(Exception e);
}
