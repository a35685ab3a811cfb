/*
 * Action2 for the error half of a Delivery that forwards the delivering InsuranceView and the
 * Throwable to FamilyPresenter.showError, doing the same as ReportErrorAction.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

final class ReportViewErrorAction implements rx.functions.Action2 {
    private final FamilyPresenter owner;

    ReportViewErrorAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object error) {
        FamilyPresenter.showError((InsuranceView) view, (Throwable) error);
    }
}
