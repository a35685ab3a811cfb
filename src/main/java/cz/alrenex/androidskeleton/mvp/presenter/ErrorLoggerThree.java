package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Stateless error action shared as one instance, created when the class loads; prints the stack
 * trace.
 */
final class ErrorLoggerThree implements e.c.b_2 {
  private static final ErrorLoggerThree INSTANCE;
  
  private ErrorLoggerThree() {
  }
  
  @Override
  public final void call(final Object object) {
    ((Throwable) object).printStackTrace();
  }
  
  public static e.c.b_2 getInstance() {
    return INSTANCE;
  }
  
  static {
    INSTANCE = new ErrorLoggerThree();
  }
}
