package com.google.android.gms.c;

/**
 * Represents the completion of an asynchronous operation. {@link #a(Object)} or
 * {@link #a(Exception)} should be used to complete the task.
 */
public final class f_2<TResult> {
  /**
   * The task completed by this source; hand it to callers and keep the source to complete it.
   */
  public final n<TResult> a;

  public f_2() {
    a = new n<TResult>();
  }

  /**
   * Sets the associated task as failed with the provided exception. The task must not be complete
   * yet; use {@link #b(Exception)} otherwise.
   *
   * @param exception the exception.
   */
  public final void a(Exception exception) {
    // Throws if the task is already complete or the exception is null.
    a.a(exception);
  }

  /**
   * Sets the result of the associated task. The task must not be complete yet.
   *
   * @param result the result.
   */
  public final void a(TResult result) {
    // Throws if the task is already complete; a null result is accepted.
    a.a(result);
  }

  /**
   * Attempts to set the task to failed with the provided exception, if it has not yet been
   * completed. Does nothing otherwise.
   *
   * @param exception the exception.
   * @return true if the operation was successful.
   */
  public final boolean b(Exception exception) {
    // Returns false and changes nothing when the task was already completed by either path.
    return a.b(exception);
  }
}
