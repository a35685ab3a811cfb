package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;

import e.c.c_2;

/**
 *  "utility" for presenter -- viewSubscribeAction
 */

final class ViewLoadAction implements c_2 {
    private final TreatmentPresenter presenter;

    ViewLoadAction(TreatmentPresenter treatmentPresenter) { this.presenter = treatmentPresenter; }

    @Override
    public void a(Object obj, Object obj2) {
        ((SettingsView) obj).showProgress();
    }
}
