/*
 * Shared error handler that prints the received Throwable's stack trace; any argument that is not
 * a Throwable makes the cast throw ClassCastException.
 */
package cz.alrenex.androidskeleton.service;

final class DownloadErrorAction implements rx.functions.Action1 {


  private DownloadErrorAction() {
  }


  private static final DownloadErrorAction instance = new DownloadErrorAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      ((Throwable) a).printStackTrace();
  }

}
