/*
 * Zip combiner that keeps the first value and drops the second, so ZipDoctorFunc re-emits the
 * doctor once the local add emits.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

final class IdentityFunc implements rx.functions.Func2 {
  private static final IdentityFunc INSTANCE = new IdentityFunc();

  private IdentityFunc() {
  }

  public static rx.functions.Func2 getInstance() {
    return INSTANCE;
  }

  @Override()
  public final java.lang.Object call(final java.lang.Object first, final java.lang.Object second) {
    return first;
  }
}
