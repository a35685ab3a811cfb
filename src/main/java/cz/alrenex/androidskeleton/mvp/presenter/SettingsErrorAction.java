/*
 * Error half of a view and throwable split for the settings form. It prints the stack trace and
 * leaves the FormView as it is.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.FormView;

final class SettingsErrorAction implements rx.functions.Action2<FormView, Throwable> {

    private final SettingsPresenter presenter;

    SettingsErrorAction(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(FormView view, Throwable throwable) {
        throwable.printStackTrace();
    }

}
