package com.google.android.gms.c;

import java.util.concurrent.Executor;

/**
 * Represents an asynchronous operation. Add completion listeners with {@link #a(a_2)}. If the
 * operation was successful, the result can be retrieved with {@link #b()}. If the operation
 * failed, the exception can be retrieved with {@link #c()}.
 */
public abstract class e_2<TResult> {
  
  public e_2() {
  }

  /**
   * Returns the failure exception, or null while the task is pending or if it succeeded.
   */
  public abstract Exception c();

  /**
   * Returns the result; throws if the task is not complete or failed.
   */
  public abstract TResult b();

  /**
   * True only when the task is complete and has no exception; a pending task also returns false.
   */
  public abstract boolean a();

  /**
   * Adds a listener to be notified when the task is complete.
   *
   * <p>
   * The listener will be notified when the task is
   * completed. If the task is already complete, the listener will be immediately
   * notified.
   *
   * @param listener the listener to notify
   */
  public e_2<TResult> a(
      a_2<TResult> listener) {
    // Subclasses must override this; the base version always throws, so listeners added here on a
    // plain subclass are never called.
    throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
  }

  /**
   * Sets an on-failure callback to be notified on the main thread. If the task has already failed,
   * the callback will be immediately notified. If the task succeeds, it will never be notified.
   *
   * @param listener the callback to notify if the task fails
   */
  public abstract e_2<TResult> a(b_2 listener);

  /**
   * Sets an on-failure callback to be invoked on the provided {@link Executor}. If the task has
   * already failed, the callback will be immediately notified. If the task succeeds, it will
   * never be notified.
   *
   * @param executor the executor to use to notify the callback
   * @param listener the callback to notify if the task fails
   */
  public abstract e_2<TResult> a(Executor executor,
      b_2 listener);

  /**
   * Sets an on-success callback to be invoked on the provided {@link Executor}. If the
   * task is already successful, the callback will be immediately notified. If the task is complete,
   * but not successful, it will never be notified.
   *
   * @param executor the executor to use to notify the callback
   * @param listener the callback to notify if the task had completed successfully
   */
  public abstract e_2<TResult> a(Executor executor,
      c_2<? super TResult> listener);
}
