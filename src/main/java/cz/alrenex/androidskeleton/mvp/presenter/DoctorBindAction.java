/*
 * Subscriber action that splits a Nucleus Delivery, sending values to VisitSuccessForwarderTwo and
 * errors to VisitErrorForwarderTwo, both built around the same DoctorVisitPresenter. New callback
 * objects are created on every delivery.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

public final class DoctorBindAction implements Action1 {

    private final DoctorVisitPresenter presenter;

    public DoctorBindAction(DoctorVisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object doctorVisitApi) {
        DoctorVisitPresenter target = this.presenter;
        VisitSuccessForwarderTwo visitSuccessForwarderTwo = new VisitSuccessForwarderTwo(target);
        VisitErrorForwarderTwo visitErrorForwarderTwo = new VisitErrorForwarderTwo(target);
        ((nucleus.presenter.delivery.Delivery) doctorVisitApi).split(visitSuccessForwarderTwo, visitErrorForwarderTwo);
    }
}
