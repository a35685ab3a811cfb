package cz.alrenex.androidskeleton.ui.activity;

import e.c.b_2;

/**
 * Stateless singleton that calls DashboardActivity.onStaticCall and ignores its argument.
 */
final class DashboardStaticCallAction implements b_2 {
  private static final DashboardStaticCallAction INSTANCE = new DashboardStaticCallAction();

  private DashboardStaticCallAction() {
  }

  public static b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object ignored) {
    DashboardActivity.onStaticCall();
  }
}
