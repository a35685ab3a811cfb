package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

/**
 * Error handler that only prints the throwable's stack trace.
 */
final  class StackTraceAction implements e.c.b_2 {
  private static final StackTraceAction INSTANCE = new StackTraceAction();

  private StackTraceAction() {
  }

  public static e.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override()
  public final void call(final java.lang.Object throwable) {
    ((java.lang.Throwable)throwable).printStackTrace();
  }
}
