/*
 * Turns a treatment's notify setting, an index into NOTIFY_MINUTES, into a lead time and moves
 * dose dates back by it. It also folds text for search. notifyMinutes guards the index, and
 * notifyDate and applyNotifyTime both go through it.
 */
package cz.alrenex.androidskeleton.utils;

import java.text.Normalizer;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and text helpers of the reminders: the notify setting of a treatment and the search text.
 */
public class DateUtils2 {

    public static final String TAG = DateUtils2.class.getName();

    /**
     * Minutes ahead of the dose for each notify setting, in the order of R.array.notification:
     * at the time of the dose, 5, 15, 30 minutes and 1 hour before.
     */
    static final int[] NOTIFY_MINUTES = {0, 5, 15, 30, 60};

    /**
     * Lower case without diacritics, so "Očkování" is found by "ockovani"; null stays null.
     */
    public static String normalize(CharSequence text) {
        if (text == null) {
            return null;
        }
        // NFD splits each accented letter into a base letter plus combining marks, which the regex
        // then removes.
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(Locale.getDefault());
    }

    /**
     * Minutes before the dose for a notify setting; an unknown setting gives 0 (at the time).
     */
    static int notifyMinutes(int notify) {
        // Example: notify 3 gives 30, while notify 7 or -1 gives 0.
        return notify > 0 && notify < NOTIFY_MINUTES.length ? NOTIFY_MINUTES[notify] : 0;
    }

    /**
     * When to remind of a dose at date: date moved ahead by the notify setting.
     */
    public static Date notifyDate(Date date, int notify) {
        if (date == null) {
            return null;
        }
        // Example: a dose at 08:00 with notify 4 gives 07:00.
        return new Date(date.getTime() - TimeUnit.MINUTES.toMillis(notifyMinutes(notify)));
    }

    /**
     * Like notifyDate, but null when the setting moves nothing (at the time of the dose) or there
     * is no date, so the caller keeps its date.
     */
    public static Date applyNotifyTime(Date date, int notify) {
        // Returns null for notify 0 or any out-of-range value, since those move the date by
        // nothing.
        if (date == null || notifyMinutes(notify) == 0) {
            return null;
        }
        return notifyDate(date, notify);
    }
}
