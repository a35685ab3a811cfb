package com.google.android.gms.c;

import java.util.concurrent.Executor;

/**
 * Internal implementation of {@link e_2}, completed through {@link f_2}.
 *
 * <p>
 * Tasks are completed exactly once, and the result or error is passed to all queued listeners.
 */
public final class n<TResult> extends e_2<TResult> {
  private final m<TResult> b = new m<TResult>();

  /** Signals that the task has completed successfully or otherwise. */
  private boolean c;

  /** Set if the task failed. */
  private Exception e;

  private TResult d;

  /** Synchronizes access to all mutable fields in this task. */
  private final Object a = new Object();

  n() {}

  @Override
  public final e_2<TResult> a(a_2<TResult> callback) {
    // Default listener delivery goes through the main thread executor.
    b.a(new i<TResult>(g.a, callback));
    // If the task is already complete, the queue is drained now so late listeners still get
    // notified.
    e();
    return this;
  }

  private void d() {
    // Enforces completion at most once for the throwing completion paths.
    com.google.android.gms.common.internal.Preconditions.checkState(!c, "Task is already complete");
  }

  private void e() {
    synchronized (a) {
      // Pending task: listeners wait in the queue until completion drains it.
      if (!c) return;
    }
    b.a(this);
  }

  @Override
  public final e_2<TResult> a(b_2 listener) {
    return a(g.a, listener);
  }

  @Override
  public final e_2<TResult> a(Executor executor,
      b_2 listener) {
    b.a(new j<TResult>(executor, listener));
    e();
    return this;
  }

  @Override
  public final e_2<TResult> a(Executor executor,
      c_2<? super TResult> listener) {
    b.a(new k<TResult>(executor, listener));
    e();
    return this;
  }

  /**
   * Marks this task as failed and notifies all listeners. The task must not be complete yet.
   */
  public final void a(Exception error) {
    // A null exception is rejected because a null error is what marks success.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(error, "Exception must not be null");
    synchronized (a) {
      d();
      // Completion is set before the listeners run, so they see a finished task.
      c = true;
      this.e = error;
    }

    // Drained outside the task lock; listeners read state back through locked getters.
    b.a(this);
  }

  /**
   * Marks this task as complete and notifies all listeners. The task must not be complete yet.
   */
  public final void a(TResult result) {
    synchronized (a) {
      d();
      c = true;
      this.d = result;
    }

    b.a(this);
  }

  /**
   * Whether the task is complete with success.
   *
   * <p>
   * To retrieve the exception on failure, see {@link #c()}
   * </p>
   *
   * @return whether the task has completed successfully.
   */
  public final boolean a() {
    synchronized (a) {
      // Success is defined as complete with no exception, so a null result still counts as
      // success.
      return c && e == null;
    }
  }

  /**
   * Marks this task as failed, but does not throw an exception. Returns whether marking the task as
   * failed by this call succeeded.
   *
   * @return <code>true</code> if this call caused task to enter complete state, or
   *         <code>false</code> if it was already complete.
   */
  public final boolean b(Exception error) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(error, "Exception must not be null");
    synchronized (a) {
      // Unlike the other completion methods, a second completion is reported instead of thrown.
      if (c) {
        return false;
      }

      c = true;
      this.e = error;
    }

    b.a(this);
    return true;
  }

  @Override
  public final TResult b() {
    synchronized (a) {
      com.google.android.gms.common.internal.Preconditions.checkState(c, "Task is not yet complete");
      if (e != null) {
        // A failure is thrown wrapped and unchecked instead of returning a result.
        throw new d_2(e);
      }
      return d;
    }
  }

  @Override
  public final Exception c() {
    synchronized (a) {
      return e;
    }
  }
}
