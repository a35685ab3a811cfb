/*
 * Action2 for the error half of a Delivery that passes only the view, cast to InsuranceView, to
 * FamilyPresenter.showEmpty; the error argument is not read.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

final class LogErrorAction implements rx.functions.Action2 {
    private final FamilyPresenter owner;

    LogErrorAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object error) {
        FamilyPresenter.showEmpty((InsuranceView) view);
    }
}
