/*
 * Action2 for the value half of a Delivery that holds a List of insurances; it forwards the view,
 * cast to InsuranceView, and the raw List to FamilyPresenter.showInsurances.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

import java.util.List;

final class ShowInsuranceListAction implements rx.functions.Action2 {
    private final FamilyPresenter owner;

    ShowInsuranceListAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object insurances) {
        FamilyPresenter.showInsurances((InsuranceView) view, (List) insurances);
    }
}
