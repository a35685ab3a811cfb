/*
 * Stateless singleton Rx action that ignores the emitted value and calls AdActivity.onStaticCall;
 * AdClickListener uses it as the success callback of its ad request.
 */
package cz.alrenex.androidskeleton.ui.activity;

import rx.functions.Action1;

final class AdActivityStaticCallAction implements Action1 {
  private static final AdActivityStaticCallAction INSTANCE = new AdActivityStaticCallAction();

  private AdActivityStaticCallAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void call(Object ignored) {
    AdActivity.onStaticCall();
  }
}
