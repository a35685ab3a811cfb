package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.NotificationSettings;

/**
 * Shared callback that hands saved settings to logSavedSettings, which builds a message but writes
 * nothing.
 */
public final class LogSettingsAction implements e.c.b_2 {
    private static final LogSettingsAction INSTANCE = new LogSettingsAction();

    private LogSettingsAction() {
    }

    public static e.c.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object settings) {
        ContactPickPresenter.logSavedSettings((NotificationSettings) settings);
    }
}
