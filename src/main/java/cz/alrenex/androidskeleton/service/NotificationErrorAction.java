/*
 * Shared error sink that prints the stack trace of each Throwable handed to it; a value of any
 * other type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.service;

final class NotificationErrorAction implements rx.functions.Action1 {


  private NotificationErrorAction() {
  }


  private static final NotificationErrorAction instance = new NotificationErrorAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      ((Throwable) a).printStackTrace();
  }

}
