/*
 * Connects a fragment activity to a Nucleus presenter through a PresenterLifecycleDelegate. The
 * delegate holds the factory and the presenter. It restores presenter state in onCreate and saves
 * it into the activity bundle. It attaches this view on resume, drops it on pause, and destroys
 * the presenter when the activity ends for good.
 */
package cz.alrenex.androidskeleton.ui.activity.base;

import android.os.Bundle;

import nucleus.factory.PresenterFactory;
import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.PresenterLifecycleDelegate;
import nucleus.view.ViewWithPresenter;

/**
 * Fragment activity with a presenter, created from the class named by the activity's
 * RequiresPresenter annotation. The view is attached while the activity is resumed.
 */
public class BasePresenterActivity<P extends Presenter> extends BaseFragmentActivity implements ViewWithPresenter<P> {

    /**
     * Key of the nested bundle that carries the presenter's state inside the activity's saved
     * state; onCreate and onSaveInstanceState must use the same key.
     */
    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * Built during field initialisation, so getClass() is the concrete subclass whose annotation
     * names the presenter.
     */
    public PresenterLifecycleDelegate<P> presenterDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            presenterDelegate.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
        }
    }

    @Override
    public PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    @Override
    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        presenterDelegate.setPresenterFactory(presenterFactory);
    }

    @Override
    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterDelegate.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterDelegate.onDropView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A configuration change such as a rotation recreates the activity, so the presenter is
        // kept; in every other case the delegate is told this destroy is final.
        presenterDelegate.onDestroy(!isChangingConfigurations());
    }
}
