/*
 * Action2 for the error half of an insurance Delivery; it casts the view to InsuranceView and
 * passes it with the Throwable to FamilyPresenter.showError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

final class ReportErrorAction implements rx.functions.Action2 {
    private final FamilyPresenter owner;

    ReportErrorAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object error) {
        FamilyPresenter.showError((InsuranceView) view, (Throwable) error);
    }
}
