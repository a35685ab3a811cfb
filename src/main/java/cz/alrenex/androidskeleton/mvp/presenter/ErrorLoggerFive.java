package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Stateless error action shared as one instance, created when the class loads; prints the stack
 * trace.
 */
public final class ErrorLoggerFive implements e.c.b_2 {
  private static final ErrorLoggerFive INSTANCE;
  
  private ErrorLoggerFive() {
  }
  
  @Override
  public final void call(final Object object) {
    ((Throwable) object).printStackTrace();
  }
  
  public static e.c.b_2 getInstance() {
    return INSTANCE;
  }
  
  static {
    INSTANCE = new ErrorLoggerFive();
  }
}
