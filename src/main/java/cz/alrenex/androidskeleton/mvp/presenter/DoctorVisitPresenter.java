package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.DoctorView;

import javax.inject.Inject;

/**
 * Shows the doctors of a card and cancels the notification alarms of a visit.
 */
public class DoctorVisitPresenter extends BasePresenter<DoctorView> {
    public static final String TAG = DoctorVisitPresenter.class.getName();

    @Inject
    public HealthDataApi visitService;
    @Inject
    public HealthRepository2 doctorRepository;
    @Inject
    AlarmManager alarmManager;
    @Inject
    public Application application;

    public DoctorVisit visit;

    public Card card;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Fields are injected only here, so the repository and alarm manager stay null before
        // onCreate.
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onTakeView(DoctorView view) {
        super.onTakeView(view);
        // card must already be set when a view attaches, or this throws NullPointerException.
        add(doctorRepository.getDoctorsByName(card.getId())
            .first()
            .compose(deliverFirst())
            .compose(SubscribeOnMainFunc.getInstance())
            .subscribe(new VisitSubscriber(this), new VisitErrorSubscriber(this)));
    }

    // Cancels the alarms of all notifications of the visit, then emits the visit itself.
    public rx.Observable<DoctorVisit> cancelNotifications(DoctorVisit visit) {
        // The visit is emitted only after every alarm is cancelled; an empty list still emits it.
        // Once: the query would run again on every change the save makes to the notifications.
        return doctorRepository.getNotificationsFor(visit.getId())
            .first()
            .map(new CancelNotificationsMapper(this, visit));
    }

    static void onDeleteError(DoctorView view, Throwable throwable) {
        throwable.printStackTrace();

        // The view may be gone when the error arrives, so progress is hidden only when one is
        // present.
        if(view != null)
        view.hideProgress();
    }

    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Result of a visit saved locally and uploaded together (BmiFunction): the saved visit itself.
     */
    static DoctorVisit computeBmi(DoctorVisit visit) {
        return visit;
    }

}
