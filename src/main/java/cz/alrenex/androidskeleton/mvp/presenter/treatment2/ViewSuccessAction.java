/*
 * Success half of PresenterSubscribeAction's delivery split: it switches the view to its empty
 * state and ignores the delivered value.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;

import rx.functions.Action2;

/**
 *  "utility" for presenter -- presenterSubscribeAction
 */

final class ViewSuccessAction implements Action2 {
    private final TreatmentPresenter presenter;


    ViewSuccessAction(TreatmentPresenter presenter) { this.presenter = presenter; }

    @Override
    public void call(Object obj, Object obj2) {
        ((SettingsView) obj).showEmpty();
    }
}
