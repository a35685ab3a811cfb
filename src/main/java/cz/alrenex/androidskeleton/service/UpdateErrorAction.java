package cz.alrenex.androidskeleton.service;

/**
 * Update error handler; it logs the error and clears the running flag, as a finished update does.
 */
final class UpdateErrorAction implements rx.functions.Action1 {


  private UpdateErrorAction() {
  }


  private static final UpdateErrorAction instance = new UpdateErrorAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      ((Throwable) a).printStackTrace();
      UpdateBaseService.finishUpdate();
  }

}
