package com.google.android.gms.c;

/**
 * Listens to {@link e_2} completion.
 */
interface l<TResult> {
  /**
   * Called once per queued listener after completion, from whatever thread drains the queue.
   */
  void a(e_2<TResult> task);
}
