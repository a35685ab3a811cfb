/*
 * Holds the injected application, AlarmManager, HealthDataApi and HealthRepository2, plus card and
 * record state, for the reminder action classes in this package to read. It subscribes to no
 * streams itself: onCreate only performs injection, and handleError is the shared error path those
 * actions call.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.LoadingView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Inject;

public class ReminderPresenter extends BasePresenter<LoadingView> {

    public static final String TAG = ReminderPresenter.class.getName();

    @Inject
    public HealthRepository2 preferences;
    @Inject
    public Application application;
    @Inject
    public HealthDataApi alarmScheduler;
    @Inject
    /*package*/ AlarmManager alarmManager;

    public Card card;
    /**
     * LoadRecordAction reads this when its chain runs, not when the action is built.
     */
    public Record record;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection runs after super.onCreate, so the @Inject fields stay null until this line.
        App.getAppComponent().inject(this);
    }

    static void handleError(LoadingView view, Throwable throwable) {
        throwable.printStackTrace();
        // A null view, as when no view is attached, is skipped, but the trace is printed either
        // way.
        if (view != null)
            view.hideLoading();
    }

}
