/*
 * Stateless singleton action that casts each emitted value to NotificationSettings and passes it
 * to ContactPickPresenter.logSavedSettings; a value of another type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.NotificationSettings;

public final class LogSettingsAction implements rx.functions.Action1 {
    private static final LogSettingsAction INSTANCE = new LogSettingsAction();

    private LogSettingsAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object settings) {
        ContactPickPresenter.logSavedSettings((NotificationSettings) settings);
    }
}
