/*
 * Shared action that ignores its argument and calls UpdateBaseService.finishUpdate, the same call
 * UpdateErrorAction makes after logging.
 */
package cz.alrenex.androidskeleton.service;

final class UpdateFinishAction implements rx.functions.Action1 {


  private UpdateFinishAction() {
  }


  private static final UpdateFinishAction instance = new UpdateFinishAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      UpdateBaseService.finishUpdate();
  }

}
