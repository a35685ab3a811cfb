/*
 * Expands a treatment's dosages into dated reminders and builds the string keys of single dosages.
 * createNotifications walks each dosage forward from the start date with Dosage.nextDate until the
 * expiry date. Each dose gets its remind time from DateUtils2.notifyDate. findDosage uses the same
 * nextDate to pick the earliest upcoming dosage. The key methods all return getKey, so the alarm
 * key and the notification id of one dosage are equal strings.
 */
package cz.alrenex.androidskeleton.utils;

import cz.alrenex.androidskeleton.domain.dao.NotificationDao;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Dose times of a treatment: the reminders of a treatment with an end date, the dose due next and
 * the keys of the repeating alarms of a treatment without one.
 */
public class DosageCalculator {

    public static final String TAG = DosageCalculator.class.getName();

    /**
     * One reminder (type 0) for every dose from the start to the end of the treatment, sorted by
     * date. A treatment without an end date gets none: its doses repeat on alarms keyed by
     * getAlarmKey.
     */
    public static List<HealthNotification> createNotifications(Treatment treatment) {
        List<HealthNotification> notifications = new ArrayList<>();
        Date expire = treatment.getDateExpire();
        // Any missing piece gives an empty list, never null.
        if (expire == null || treatment.getDateStart() == null || ListUtils.isEmpty(treatment.getDosages())) {
            return notifications;
        }
        for (Dosage dosage : treatment.getDosages()) {
            Date date = dosage.nextDate(treatment, treatment.getDateStart());
            // !after makes the end inclusive, so a dose exactly at expire still gets a reminder; a
            // null next date ends this dosage.
            while (date != null && !date.after(expire)) {
                HealthNotification notification = new HealthNotification();
                // The id joins the treatment id, the dosage day and the dose's epoch millis, so
                // each dose instant of a dosage gets its own id.
                notification.setId(treatment.getId() + "_" + dosage.getDay() + "_" + date.getTime());
                notification.setType(NotificationDao.TYPE_TREATMENT);
                notification.setCard(treatment.getCard());
                notification.setTreatment(treatment.getId());
                notification.setName(treatment.getName());
                notification.setDetailedType(treatment.getTreatmentType());
                notification.setDate(date);
                // The remind time is the dose time minus the treatment's lead time, for example 15
                // minutes earlier for notify 2.
                notification.setNotifyAt(DateUtils2.notifyDate(date, treatment.getNotify()));
                notifications.add(notification);
                // the next dose is looked for from one minute after this one
                date = dosage.nextDate(treatment, new Date(date.getTime() + 60000L));
            }
        }
        // Merges the doses of all dosages into one order, by HealthNotification's natural
        // ordering.
        Collections.sort(notifications);
        return notifications;
    }

    /**
     * The dosage whose next dose after date comes first; null when no dosage has one.
     */
    public static Dosage findDosage(List<Dosage> dosages, Date date, Treatment treatment) {
        Dosage found = null;
        Date foundDate = null;
        // A null list gives null.
        if (dosages != null) {
            for (Dosage dosage : dosages) {
                Date next = dosage.nextDate(treatment, date);
                // Strict before means that on a tie the dosage earlier in the list wins. Example:
                // next doses of 09:00, 08:00 and 08:00 pick the second dosage.
                if (next != null && (foundDate == null || next.before(foundDate))) {
                    found = dosage;
                    foundDate = next;
                }
            }
        }
        return found;
    }

    /**
     * Key of a dosage: its treatment, day and time of day.
     */
    public static String getKey(Dosage dosage) {
        // Example: treatment "t1", day 2 and time 480 give "t1_2_480".
        return dosage.getTreatment() + "_" + dosage.getDay() + "_" + dosage.getTimeInMinutes();
    }

    /**
     * Key of the repeating alarm of a dosage; its hashCode is the alarm id and request code.
     */
    public static String getAlarmKey(Dosage dosage) {
        // Same string as getKey, so all repeats of one dosage keep one alarm key.
        return getKey(dosage);
    }

    /**
     * Id of the notification shown for a dosage, the same at every repeat.
     */
    public static String notificationId(Dosage dosage) {
        return getKey(dosage);
    }
}
