package cz.alrenex.androidskeleton.service;

/**
 * Download error handler; prints the stack trace and lets the stream end.
 */
final class DownloadErrorAction implements e.c.b_2 {


  private DownloadErrorAction() {
  }


  private static final DownloadErrorAction instance = new DownloadErrorAction();

    public static e.c.b_2 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      ((Throwable) a).printStackTrace();
  }

}
