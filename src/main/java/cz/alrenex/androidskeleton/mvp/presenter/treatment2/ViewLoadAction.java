/*
 * Success half of ViewSubscribeAction's delivery split: it shows the view's progress indicator and
 * ignores the delivered value; a null view fails here.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;

import rx.functions.Action2;

/**
 *  "utility" for presenter -- viewSubscribeAction
 */

final class ViewLoadAction implements Action2 {
    private final TreatmentPresenter presenter;

    ViewLoadAction(TreatmentPresenter treatmentPresenter) { this.presenter = treatmentPresenter; }

    @Override
    public void call(Object obj, Object obj2) {
        ((SettingsView) obj).showProgress();
    }
}
