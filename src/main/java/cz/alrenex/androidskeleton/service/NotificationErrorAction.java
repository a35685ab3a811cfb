package cz.alrenex.androidskeleton.service;

/**
 * Notification error handler; it logs only and does not rethrow.
 */
final class NotificationErrorAction implements e.c.b_2 {


  private NotificationErrorAction() {
  }


  private static final NotificationErrorAction instance = new NotificationErrorAction();

    public static e.c.b_2 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      ((Throwable) a).printStackTrace();
  }

}
