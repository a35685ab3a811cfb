/*
 * Two-argument view callback that shows a Double on a BmiView by passing it straight to showBmi.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.BmiView;

final class SetValueAction implements rx.functions.Action2<BmiView, Double> {

    private final BmiPresenter presenter;

    SetValueAction(BmiPresenter bmiPresenter) {
        presenter = bmiPresenter;
    }

    @Override
    public void call(BmiView view, Double val) {
        view.showBmi(val);
    }

}
