package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

/**
 * Combiner that keeps the first value and discards the second.
 */
final class IdentityFunc implements e.c.g {
  private static final IdentityFunc INSTANCE = new IdentityFunc();

  private IdentityFunc() {
  }

  public static e.c.g getInstance() {
    return INSTANCE;
  }

  @Override()
  public final java.lang.Object call(final java.lang.Object first, final java.lang.Object second) {
    return first;
  }
}
