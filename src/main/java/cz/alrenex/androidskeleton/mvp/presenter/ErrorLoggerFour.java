/*
 * Stateless callback that casts its argument to Throwable and prints its stack trace; getInstance
 * always returns the one instance made at class load.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class ErrorLoggerFour implements rx.functions.Action1 {
  private static final ErrorLoggerFour INSTANCE;
  
  private ErrorLoggerFour() {
  }
  
  @Override
  public final void call(final Object object) {
    ((Throwable) object).printStackTrace();
  }
  
  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }
  
  static {
    INSTANCE = new ErrorLoggerFour();
  }
}
