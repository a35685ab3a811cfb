package cz.alrenex.androidskeleton.mvp.presenter.base;

import e.e_2;

/**
 * Subscribes on a background scheduler and observes on the main thread.
 */
public final class SubscribeOnMainFunc implements e_2.c_2 {
  /**
   * One shared stateless instance, so callers reuse it instead of allocating per chain.
   */
  private static final SubscribeOnMainFunc INSTANCE = new SubscribeOnMainFunc();

  private SubscribeOnMainFunc() {
  }

  public static e_2.c_2 getInstance() {
    return INSTANCE;
  }

  @Override()
  public final java.lang.Object call(final java.lang.Object observable) {
    // Work is subscribed on a background scheduler and results observed on the main thread, so
    // callers must not touch views before this step.
    return ((e_2)observable).b(e.h.a_2.c()).a(e.a.b.a_2.a());
  }
}
