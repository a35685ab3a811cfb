/*
 * Rx error callback that prints the stack trace of the Throwable it receives. Any other argument
 * type fails the cast. One shared instance is used.
 */
package cz.alrenex.androidskeleton.ui.fragment;

final class PrintStackTraceAction implements rx.functions.Action1 {

  private PrintStackTraceAction() {
  }

  @Override
  public void call(Object obj) {
    ((Throwable) obj).printStackTrace();
  }
    
  private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();
    
  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }
}
