package com.google.android.gms.c;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors used to notify task listeners.
 */
public final class g {

  private static final class a_2 implements Executor {
    /**
     * Bound to the main looper at construction, so posted commands always run on the main thread.
     */
    private final Handler a = new Handler(Looper.getMainLooper());

    public a_2() {
    }

    @Override
    public final void execute(Runnable command) {
      a.post(command);
    }
  }

  /** Posts commands to the main thread. */
  public static final Executor a = new a_2();

  /** Runs commands on the calling thread. */
  static final Executor b = new Executor() {
    @Override
    public final void execute(Runnable command) {
      // Runs synchronously, so the listener runs inside whichever thread completed the task.
      command.run();
    }
  };
}
