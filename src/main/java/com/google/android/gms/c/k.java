package com.google.android.gms.c;

import java.util.concurrent.Executor;

/**
 * Passes the result of a successful task to a {@link c_2} on the given executor.
 */
final class k<TResult> implements l<TResult> {
  private final Executor c;
  final Object a = new Object();
  c_2<? super TResult> b;

  public k(Executor executor, c_2<? super TResult> listener) {
    this.c = executor;
    this.b = listener;
  }

  @Override
  public final void a(final e_2<TResult> task) {
    // Successful tasks only; failures and pending tasks are ignored.
    if (!task.a()) {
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
            // Calls the result getter, which cannot throw here because success was checked above.
            b.a(task.b());
          }
        }
      }
    });
  }
}
