/*
 * Shared handler whose only effect is printing the stack trace of the received Throwable; any
 * other argument fails the cast.
 */
package cz.alrenex.androidskeleton.service;

final class HotDataErrorAction implements rx.functions.Action1 {


  private HotDataErrorAction() {
  }


  private static final HotDataErrorAction instance = new HotDataErrorAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      ((Throwable) a).printStackTrace();
  }

}
