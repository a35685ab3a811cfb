/*
 * Subscriber for a Nucleus Delivery of an Insurance. split sends a value, with the owner and the
 * view, to FamilyPresenter.showInsurance, and sends an error to a ReportErrorAction, which passes
 * it with the view to FamilyPresenter.showError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

public final class LoadInsuranceAction implements rx.functions.Action1 {
    private final FamilyPresenter owner;

    public LoadInsuranceAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    /**
     * The argument is expected to be a nucleus.presenter.delivery.Delivery delivery; any other type throws
     * ClassCastException.
     */
    @Override
    public final void call(Object delivery) {
        ((nucleus.presenter.delivery.Delivery) delivery).split(new rx.functions.Action2(){
                    @Override
                    public final void call(Object view, Object insurance) {
                        // The view comes from the delivery, so it is the view attached when the
                        // value was delivered.
                        FamilyPresenter.showInsurance(LoadInsuranceAction.this.owner, (InsuranceView) view,
                                (Insurance) insurance);
                    }
                },
                new ReportErrorAction(this.owner));
    }
}
