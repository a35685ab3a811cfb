/*
 * Shared error handler that prints each Throwable's stack trace; any other emitted type throws
 * ClassCastException at the cast.
 */
package cz.alrenex.androidskeleton.service;

final class ErrorPrinter2 implements rx.functions.Action1 {
  private static final ErrorPrinter2 instance = new ErrorPrinter2();

  private ErrorPrinter2() {}

  static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
