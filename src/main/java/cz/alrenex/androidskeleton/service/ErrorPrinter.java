/*
 * Shared error handler that prints each Throwable's stack trace; any other emitted type throws
 * ClassCastException at the cast.
 */
package cz.alrenex.androidskeleton.service;

final class ErrorPrinter implements rx.functions.Action1 {
  private static final ErrorPrinter instance = new ErrorPrinter();

  private ErrorPrinter() {}

  static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
