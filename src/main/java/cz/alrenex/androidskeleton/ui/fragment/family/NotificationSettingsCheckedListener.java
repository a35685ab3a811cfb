/*
 * Passes each checked-state change of a compound button to the static
 * NotificationSettingsFragment.setNotificationsEnabled, along with the fragment captured at
 * creation; the button argument itself goes unused.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.widget.CompoundButton;

final class NotificationSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final NotificationSettingsFragment fragment;

    private NotificationSettingsCheckedListener(NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(NotificationSettingsFragment fragment) {
        return new NotificationSettingsCheckedListener(fragment);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isChecked is passed on unchanged, so switching the button off sends false.
        NotificationSettingsFragment.setNotificationsEnabled(fragment, isChecked);
    }
}
