/*
 * Queues completion listeners in FIFO order and, given a finished task, drains them, calling each
 * one outside the lock; flag c allows one drain at a time.
 */
package com.google.android.gms.c;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Queue of listeners that are run once the task is complete.
 */
final class m<TResult> {
  private Queue<l<TResult>> b;
  private boolean c;
  private final Object a = new Object();

  public final void a(e_2<TResult> task) {
    synchronized (a) {
      if (b == null) return;
      // A drain already in progress polls until the queue is empty, so it also runs callbacks
      // queued meanwhile.
      if (c) return;

      c = true;
    }

    while (true) {
      l<TResult> listener;

      synchronized (a) {
        listener = b.poll();
        if (listener == null) {
          c = false;
          return;
        }
      }

      listener.a(task);
    }
  }

  public final void a(l<TResult> callback) {
    synchronized (a) {
      if (b == null) {
        b = new ArrayDeque<l<TResult>>();
      }

      b.add(callback);
    }
  }
}
