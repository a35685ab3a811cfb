// Stand-in, under the name the first commit's decompiled tasks files (src/main/java/com/google/android/gms/c)
// call it, for the Play services tasks OnCompleteListener those files were cut from.
package com.google.android.gms.c;

public interface a_2<TResult> {
    /** Called once the task is complete, successful or not. */
    void a(e_2<TResult> task);
}
