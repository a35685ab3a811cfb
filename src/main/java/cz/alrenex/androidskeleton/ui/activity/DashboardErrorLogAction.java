/*
 * Singleton Rx error action for the dashboard: it casts the emitted value to Throwable and prints
 * its stack trace, so a non-Throwable value would throw ClassCastException.
 */
package cz.alrenex.androidskeleton.ui.activity;

import rx.functions.Action1;

final class DashboardErrorLogAction implements Action1 {
  private static final DashboardErrorLogAction INSTANCE = new DashboardErrorLogAction();

  private DashboardErrorLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object x) {
    ((Throwable) x).printStackTrace();
  }
}
