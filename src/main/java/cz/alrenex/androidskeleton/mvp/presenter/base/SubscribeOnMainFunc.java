/*
 * Singleton Rx transformer used by the presenter's chains. Because it is composed after the
 * Nucleus delivery operators, delivery callbacks and the view calls they make run on the Android
 * main thread.
 */
package cz.alrenex.androidskeleton.mvp.presenter.base;

import rx.Observable;

/**
 * Subscribes on a background scheduler and observes on the main thread.
 */
public final class SubscribeOnMainFunc implements Observable.Transformer {
  private static final SubscribeOnMainFunc INSTANCE = new SubscribeOnMainFunc();

  private SubscribeOnMainFunc() {
  }

  /**
   * The unchecked cast holds for any T, because call changes only threads and never the element
   * type.
   */
  @SuppressWarnings("unchecked")
  public static <T> Observable.Transformer<T, T> getInstance() {
    return INSTANCE;
  }

  @Override()
  public final java.lang.Object call(final java.lang.Object observable) {
    return ((Observable)observable).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }
}
