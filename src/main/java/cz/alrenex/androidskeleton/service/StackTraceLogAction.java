/*
 * Shared action that prints the stack trace of the Throwable it is given; any other argument type
 * fails the cast with ClassCastException.
 */
package cz.alrenex.androidskeleton.service;

final class StackTraceLogAction implements rx.functions.Action1 {


  private StackTraceLogAction() {
  }


  private static final StackTraceLogAction instance = new StackTraceLogAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      ((Throwable) a).printStackTrace();
  }

}
