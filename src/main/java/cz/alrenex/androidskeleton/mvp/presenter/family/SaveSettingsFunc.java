/*
 * Mapping function that ignores its input and returns the result of
 * updateHealthNotificationSettings on the presenter's settingsRepository. The query string and the
 * settings are captured when the function is built, so each upstream emission repeats the same
 * update.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.NotificationSettings;

public final class SaveSettingsFunc implements rx.functions.Func1 {
    private final ContactPickPresenter presenter;
    private final String query;
    private final NotificationSettings settings;

    @Override
    public final Object call(Object value) {
        return this.presenter.settingsRepository.updateHealthNotificationSettings(this.query, this.settings);
    }

    public SaveSettingsFunc(ContactPickPresenter contactPickPresenter, String query, NotificationSettings notificationSettings) {
        this.presenter = contactPickPresenter;
        this.query = query;
        this.settings = notificationSettings;
    }
}
