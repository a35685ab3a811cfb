/*
 * Single stateless handler that prints a throwable's stack trace to standard error, so one
 * instance serves every caller.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

public final class StackTracePrinter implements rx.functions.Action1 {
  private static final StackTracePrinter INSTANCE = new StackTracePrinter();

  private StackTracePrinter() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override()
  public final void call(final java.lang.Object throwable) {
    ((java.lang.Throwable)throwable).printStackTrace();
  }
}
