package cz.alrenex.androidskeleton.ui.activity;

import e.c.b_2;

/**
 * Shared stateless singleton. Its argument must be a Throwable, which it prints.
 */
final class ErrorLogAction implements b_2 {
  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object x) {
    ((Throwable) x).printStackTrace();
  }
}
