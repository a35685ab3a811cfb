/*
 * Shared action that ignores its argument and calls
 * MyFirebaseInstanceIDService.onDeviceRegistered, so every emitted value triggers that same static
 * callback.
 */
package cz.alrenex.androidskeleton.service;

final class FcmTokenRefreshAction implements rx.functions.Action1 {


  private FcmTokenRefreshAction() {
  }


  private static final FcmTokenRefreshAction instance = new FcmTokenRefreshAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      MyFirebaseInstanceIDService.onDeviceRegistered();
  }

}
