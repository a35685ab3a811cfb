package cz.alrenex.androidskeleton.service;

/**
 * Shared stateless action run after the token refresh succeeds.
 */
final class FcmTokenRefreshAction implements e.c.b_2 {


  private FcmTokenRefreshAction() {
  }


  private static final FcmTokenRefreshAction instance = new FcmTokenRefreshAction();

    /**
     * Always returns the same instance.
     */
    public static e.c.b_2 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      MyFirebaseInstanceIDService.access$200();
  }

}
