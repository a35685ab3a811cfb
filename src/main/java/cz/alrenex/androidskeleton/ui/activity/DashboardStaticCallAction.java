/*
 * Stateless Rx action, shared through getInstance, that discards its input and calls the static
 * DashboardActivity.onStaticCall.
 */
package cz.alrenex.androidskeleton.ui.activity;

import rx.functions.Action1;

final class DashboardStaticCallAction implements Action1 {
  private static final DashboardStaticCallAction INSTANCE = new DashboardStaticCallAction();

  private DashboardStaticCallAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object ignored) {
    DashboardActivity.onStaticCall();
  }
}
