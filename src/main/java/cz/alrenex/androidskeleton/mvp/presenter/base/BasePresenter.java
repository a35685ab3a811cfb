/*
 * Generic base presenter over the Nucleus RxPresenter; it adds just a TAG constant.
 */
package cz.alrenex.androidskeleton.mvp.presenter.base;

public class BasePresenter<V> extends nucleus.presenter.RxPresenter<V> {

    public static final String TAG = BasePresenter.class.getName();

}
