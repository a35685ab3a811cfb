package cz.alrenex.androidskeleton.mvp.presenter;

import e.c.b_2;

/**
 * Subscribes the given object with success and error forwarders bound to the presenter.
 */
public final class DoctorBindAction implements b_2 {

    private final DoctorVisitPresenter presenter;

    public DoctorBindAction(DoctorVisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object doctorVisitApi) {
        DoctorVisitPresenter target = this.presenter;
        VisitSuccessForwarderTwo visitSuccessForwarderTwo = new VisitSuccessForwarderTwo(target);
        VisitErrorForwarderTwo visitErrorForwarderTwo = new VisitErrorForwarderTwo(target);
        ((b.b.a.c_2) doctorVisitApi).a(visitSuccessForwarderTwo, visitErrorForwarderTwo);
    }
}
