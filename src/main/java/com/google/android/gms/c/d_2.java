package com.google.android.gms.c;

/**
 * Used to indicate a task has failed.
 */
public final class d_2 extends RuntimeException {
  /**
   * Wraps the failure of a task so it can be thrown unchecked from the result getter of a failed
   * task.
   */
  public d_2(Throwable cause) {
    super(cause);
  }
}
