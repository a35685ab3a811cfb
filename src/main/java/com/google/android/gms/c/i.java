/*
 * Hands each finished task to listener b on the executor given at construction, unless b is null.
 */
package com.google.android.gms.c;

import java.util.concurrent.Executor;

/**
 * Passes a completed task to an {@link a_2} on the given executor.
 */
final class i<TResult> implements l<TResult> {
  private final Executor c;
  final Object a = new Object();
  a_2<TResult> b;

  public i(Executor executor, a_2<TResult> listener) {
    this.c = executor;
    this.b = listener;
  }

  @Override
  public final void a(final e_2<TResult> task) {
    synchronized (a) {
      if (b == null) {
        return;
      }
    }

    c.execute(new Runnable() {
      @Override
      public void run() {
        // Re-checked under the lock when the runnable runs, since b is mutable and the executor
        // may run this later.
        synchronized (a) {
          if (b != null) {
            b.a(task);
          }
        }
      }
    });
  }
}
