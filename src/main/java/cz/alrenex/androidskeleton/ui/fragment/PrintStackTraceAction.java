package cz.alrenex.androidskeleton.ui.fragment;

/**
 * Error handler that prints the Throwable's stack trace; stateless, so one instance is shared.
 */
final class PrintStackTraceAction implements e.c.b_2 {

  private PrintStackTraceAction() {
  }

  @Override
  public void call(Object obj) {
    ((Throwable) obj).printStackTrace();
  }
    
  private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();
    
  public static e.c.b_2 getInstance() {
    return INSTANCE;
  }
}
