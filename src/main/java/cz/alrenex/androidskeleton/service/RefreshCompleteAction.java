/*
 * Shared action that disregards its argument and calls UpdateBaseService.ignoreOtherResult, making
 * the same static call on every invocation.
 */
package cz.alrenex.androidskeleton.service;

final class RefreshCompleteAction implements rx.functions.Action1 {


  private RefreshCompleteAction() {
  }


  private static final RefreshCompleteAction instance = new RefreshCompleteAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      UpdateBaseService.ignoreOtherResult();
  }

}
