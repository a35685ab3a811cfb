package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;

/**
 * The argument is ignored; which load starts depends only on notification's type.
 */
public final class LoadTreatmentAction implements e.c.b_2<Object>{

    private final HealthNotificationPresenter presenter;

    public LoadTreatmentAction(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object target) {

        final HealthNotificationPresenter presenter = this.presenter;

        // type 0 loads a treatment, type 1 a doctor visit, any other a record
        if (presenter.notification.getType() == 0) {

            // All three branches query using getTreatment() as the id, and each returned
            // subscription goes through presenter.a() together with h().
            presenter.a(
                    presenter.interactor.getTreatment(presenter.notification.getTreatment())
                            .a(SubscribeOnMainFunc.getInstance())
                            .a(presenter.h())
                            .a(new LoadTreatmentDataAction(presenter),
                                    VisitErrorLogAction.getInstance()));

        } else if (presenter.notification.getType() == 1) {

            presenter.a(
                    presenter.interactor.getDoctorVisit(presenter.notification.getTreatment())
                            .a(SubscribeOnMainFunc.getInstance())
                            .a(presenter.h())
                            .a(new LoadVisitsAction(presenter),
                                    VisitPrintErrorAction.getInstance()));
        } else {

            // Every type other than 0 or 1 falls through to a record load, including unknown
            // types.
            presenter.a(
                    presenter.interactor.getRecord(presenter.notification.getTreatment())
                            .a(SubscribeOnMainFunc.getInstance())
                            .a(presenter.h())
                            .a(new LoadRecordsAction(presenter),
                                    RecordPrintErrorAction.getInstance()));
        }
    }
}
