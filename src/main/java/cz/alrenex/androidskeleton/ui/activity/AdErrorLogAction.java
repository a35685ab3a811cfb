/*
 * Singleton Rx error action that casts the emitted value to Throwable and prints its stack trace;
 * AdClickListener passes it as the onError callback.
 */
package cz.alrenex.androidskeleton.ui.activity;

import rx.functions.Action1;

final class AdErrorLogAction implements Action1 {
  private static final AdErrorLogAction INSTANCE = new AdErrorLogAction();

  private AdErrorLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object x) {
    ((Throwable) x).printStackTrace();
  }
}
