package com.google.android.gms.c;

import java.util.concurrent.Executor;

/**
 * Passes the exception of a failed task to a {@link b_2} on the given executor.
 */
final class j<TResult> implements l<TResult> {
  private final Executor c;
  final Object a = new Object();
  b_2 b;

  public j(Executor executor, b_2 listener) {
    this.c = executor;
    this.b = listener;
  }

  @Override
  public final void a(final e_2<TResult> task) {
    // Only failed tasks are passed on; a pending task also counts as not successful here.
    if (task.a()) {
      return;
    }

    synchronized (a) {
      if (b == null) {
        return;
      }
    }

    c.execute(new Runnable() {
      @Override
      public void run() {
        synchronized (a) {
          if (b != null) {
            // Passes the stored exception, read when the runnable runs rather than when it was
            // posted.
            b.a(task.c());
          }
        }
      }
    });
  }
}
