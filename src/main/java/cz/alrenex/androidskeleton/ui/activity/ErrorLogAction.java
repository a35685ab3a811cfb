/*
 * Singleton Rx action that treats each emitted value as a Throwable and prints its stack trace to
 * standard error.
 */
package cz.alrenex.androidskeleton.ui.activity;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object x) {
    ((Throwable) x).printStackTrace();
  }
}
