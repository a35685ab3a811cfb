package cz.alrenex.androidskeleton.ui.activity;

import e.c.b_2;

/**
 * Stateless singleton. Its argument must be a Throwable, which it prints.
 */
final class DashboardErrorLogAction implements b_2 {
  private static final DashboardErrorLogAction INSTANCE = new DashboardErrorLogAction();

  private DashboardErrorLogAction() {
  }

  public static b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object x) {
    ((Throwable) x).printStackTrace();
  }
}
