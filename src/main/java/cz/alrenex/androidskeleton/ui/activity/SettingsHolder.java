package cz.alrenex.androidskeleton.ui.activity;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

/**
 * Keeps the application's preferences for screens that read them before their own injection; it
 * is filled by the first injected fragment activity.
 */
public final class SettingsHolder {
    private static final SettingsHolder INSTANCE = new SettingsHolder();

    public AppPreferences appPreferences;

    private SettingsHolder() {
    }

    public static SettingsHolder getInstance() {
        return INSTANCE;
    }
}
