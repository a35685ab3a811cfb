/*
 * Subscriber action that splits a Nucleus Delivery, sending values to VisitSuccessForwarder and
 * errors to VisitErrorForwarderOne, both built around the same DoctorVisitPresenter. New callback
 * objects are created on every delivery.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

public final class DoctorLoadAction implements Action1 {

    private final DoctorVisitPresenter presenter;

    public DoctorLoadAction(DoctorVisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object doctorVisitApi) {
        DoctorVisitPresenter target = this.presenter;
        VisitSuccessForwarder visitSuccessForwarder = new VisitSuccessForwarder(target);
        VisitErrorForwarderOne visitErrorForwarderOne = new VisitErrorForwarderOne(target);
        ((nucleus.presenter.delivery.Delivery) doctorVisitApi).split(visitSuccessForwarder, visitErrorForwarderOne);
    }
}
