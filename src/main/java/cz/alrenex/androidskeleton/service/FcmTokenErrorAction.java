/*
 * Single shared instance that prints the stack trace of the Throwable it receives; passing
 * anything else fails the cast with ClassCastException.
 */
package cz.alrenex.androidskeleton.service;

final class FcmTokenErrorAction implements rx.functions.Action1 {


  private FcmTokenErrorAction() {
  }


  private static final FcmTokenErrorAction instance = new FcmTokenErrorAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      ((Throwable) a).printStackTrace();
  }

}
