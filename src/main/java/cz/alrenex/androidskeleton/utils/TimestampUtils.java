package cz.alrenex.androidskeleton.utils;

import cz.alrenex.androidskeleton.files.PushIdGenerator;

public class TimestampUtils {

    public static final String TAG = TimestampUtils.class.getName();

    /**
     * The value is a push id built from the current time, not a plain number.
     */
    public static String currentTimestamp() {
        return PushIdGenerator.generatePushId(System.currentTimeMillis());
    }

    /**
     * A new id for a stored entry: the push id of the current time.
     */
    public static String generateId() {
        return currentTimestamp();
    }
}
