/*
 * Failure half of ViewSubscribeAction's delivery split: it takes the view and the Throwable and
 * hands them to TreatmentPresenter.handleError, which tolerates a null view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;

import rx.functions.Action2;

/**
 *  "utility" for presenter -- viewSubscribeAction
 */

final class ViewFailureAction implements Action2 {
    private final TreatmentPresenter presenter;

    ViewFailureAction(TreatmentPresenter presenter) { this.presenter = presenter; }

    @Override
    public void call(Object obj, Object obj2) {
        TreatmentPresenter.handleError((SettingsView) obj, (Throwable) obj2);
    }
}
