/*
 * Shared action that ignores its argument and calls UpdateBaseService.ignoreResult on every
 * invocation.
 */
package cz.alrenex.androidskeleton.service;

final class UpdateStartAction implements rx.functions.Action1 {


  private UpdateStartAction() {
  }


  private static final UpdateStartAction instance = new UpdateStartAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      UpdateBaseService.ignoreResult();
  }

}
