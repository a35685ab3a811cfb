package cz.alrenex.androidskeleton.ui.activity;

import e.c.b_2;

/**
 * Stateless singleton. Its argument must be a Throwable, which it prints.
 */
final class AdErrorLogAction implements b_2 {
  private static final AdErrorLogAction INSTANCE = new AdErrorLogAction();

  private AdErrorLogAction() {
  }

  public static b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object x) {
    ((Throwable) x).printStackTrace();
  }
}
