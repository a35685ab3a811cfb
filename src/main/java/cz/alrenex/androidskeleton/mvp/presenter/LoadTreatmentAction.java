/*
 * Action1 that starts loading whatever the presenter's notification points to, ignoring the value
 * it receives. It branches on the notification type and subscribes to the matching
 * HealthRepository2 query. Each branch hands the Nucleus delivery to its own subscriber:
 * LoadTreatmentDataAction, LoadVisitsAction or LoadRecordsAction. That subscriber adds the result
 * to the TreatmentView together with presenter.card. The presenter's notification and interactor
 * must be set before call runs. Each call adds a new subscription, so calling it twice loads
 * twice.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.dao.NotificationDao;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;

public final class LoadTreatmentAction implements rx.functions.Action1<Object>{

    private final HealthNotificationPresenter presenter;

    public LoadTreatmentAction(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object target) {

        final HealthNotificationPresenter presenter = this.presenter;

        // type 0 loads a treatment, type 1 a doctor visit, any other a record
        if (presenter.notification.getType() == NotificationDao.TYPE_TREATMENT) {

            // All three branches query using getTreatment() as the id, and each returned
            // subscription goes through presenter.add() together with deliverLatestCache().
            presenter.add(
                    presenter.interactor.getTreatment(presenter.notification.getTreatment())
                            .compose(SubscribeOnMainFunc.getInstance())
                            .compose(presenter.deliverLatestCache())
                            .subscribe(new LoadTreatmentDataAction(presenter),
                                    VisitErrorLogAction.getInstance()));

        } else if (presenter.notification.getType() == NotificationDao.TYPE_DOCTOR_VISIT) {

            // Errors that escape the delivery go to VisitPrintErrorAction here and to
            // VisitErrorLogAction in the treatment branch; both print the stack trace.
            presenter.add(
                    presenter.interactor.getDoctorVisit(presenter.notification.getTreatment())
                            .compose(SubscribeOnMainFunc.getInstance())
                            .compose(presenter.deliverLatestCache())
                            .subscribe(new LoadVisitsAction(presenter),
                                    VisitPrintErrorAction.getInstance()));
        } else {

            presenter.add(
                    presenter.interactor.getRecord(presenter.notification.getTreatment())
                            .compose(SubscribeOnMainFunc.getInstance())
                            .compose(presenter.deliverLatestCache())
                            .subscribe(new LoadRecordsAction(presenter),
                                    RecordPrintErrorAction.getInstance()));
        }
    }
}
