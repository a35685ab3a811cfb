/*
 * Filter predicate that passes only non-null views, so pickContact's permission branch waits for
 * an attached view. getInstance types it as Func1<T, Boolean> for the caller's stream.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

final  class NonNullViewFunc implements rx.functions.Func1 {
  private static final NonNullViewFunc INSTANCE = new NonNullViewFunc();

  private NonNullViewFunc() {
  }

  public static <T> rx.functions.Func1<T, Boolean> getInstance() {
    return INSTANCE;
  }

  @Override()
  public final java.lang.Object call(final java.lang.Object view) {
    return ((PhoneContactView)view) != null;
  }
}
