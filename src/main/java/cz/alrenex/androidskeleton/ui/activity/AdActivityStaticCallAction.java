package cz.alrenex.androidskeleton.ui.activity;

import e.c.b_2;

/**
 * Stateless singleton that calls AdActivity.onStaticCall and ignores its argument.
 */
final class AdActivityStaticCallAction implements b_2 {
  private static final AdActivityStaticCallAction INSTANCE = new AdActivityStaticCallAction();

  private AdActivityStaticCallAction() {
  }

  public static b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object ignored) {
    AdActivity.onStaticCall();
  }
}
