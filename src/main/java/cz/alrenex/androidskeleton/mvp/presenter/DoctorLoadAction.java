package cz.alrenex.androidskeleton.mvp.presenter;

import e.c.b_2;

/**
 * Subscribes with the load-side success and error forwarders.
 */
public final class DoctorLoadAction implements b_2 {

    private final DoctorVisitPresenter presenter;

    public DoctorLoadAction(DoctorVisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object doctorVisitApi) {
        DoctorVisitPresenter target = this.presenter;
        VisitSuccessForwarder visitSuccessForwarder = new VisitSuccessForwarder(target);
        VisitErrorForwarderOne visitErrorForwarderOne = new VisitErrorForwarderOne(target);
        ((b.b.a.c_2) doctorVisitApi).a(visitSuccessForwarder, visitErrorForwarderOne);
    }
}
