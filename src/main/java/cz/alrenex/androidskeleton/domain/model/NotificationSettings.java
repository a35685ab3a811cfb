/*
 * Immutable holder for a user's contact email and phone and the three on/off notification choices,
 * all set once in the constructor. toMap turns these values into an ordered key/value map, and the
 * getters expose the same values.
 */
package cz.alrenex.androidskeleton.domain.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class NotificationSettings {

    public static final String TAG = NotificationSettings.class.getName();

    private final String email;
    private final String phone;
    private final boolean smsNotification;
    private final boolean emailNotification;
    private final boolean notificationEnabled;

    public NotificationSettings(CharSequence email,
                                CharSequence phone,
                                boolean smsNotification,
                                boolean emailNotification,
                                boolean notificationEnabled
    ) {
        // String.valueOf turns each CharSequence into a String, so a null email or phone is stored
        // as the four-character text "null", not as null. getEmail, getPhone and toMap then return
        // that text.
        this.email = String.valueOf(email);
        this.phone = String.valueOf(phone);
        this.smsNotification = smsNotification;
        this.emailNotification = emailNotification;
        this.notificationEnabled = notificationEnabled;
    }

    /**
     * LinkedHashMap keeps the keys in insertion order; the keys are the names of the synced card's
     * fields (FirebaseCard) and differ from the field names here.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("email", email);
        map.put("phone", phone);
        map.put("notifySms", smsNotification);
        map.put("notifyEmail", emailNotification);
        map.put("notifyEnabled", notificationEnabled);
        return map;
    }

    //region Getters
    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSmsNotification() {
        return smsNotification;
    }

    public boolean isEmailNotification() {
        return emailNotification;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }
    //endregion
}
