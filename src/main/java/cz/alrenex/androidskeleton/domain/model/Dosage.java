/*
 * Models one scheduled dose of a treatment: its time of day as "HH:MM" text and as minutes since
 * midnight, the amount, a weekday index and the owning treatment's key. The object is written to
 * SQLite through DosageMapper's builder and passed through a Parcel by DosageParcelablePlease.
 * Firebase database mapping ignores properties the class lacks. nextDate combines the dose time
 * with a Treatment's start date, repeat rule and expiry to find when the dose is next due.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.Calendar;
import java.util.Date;

@IgnoreExtraProperties
public class Dosage extends DbEntity implements Parcelable, Comparable<Dosage> {

    public static final String TAG = Dosage.class.getName();

    public static final String COL_TIME = "time";
    public static final String COL_MINUTES = "minutes";
    public static final String COL_AMOUNT = "amount";
    public static final String COL_DAY = "day";
    public static final String COL_TREATMENT = "treatment";

    String time;
    String amount;
    int day;
    @Exclude
    String treatment;
    int timeInMinutes;

    public Dosage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DosageParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Rebuilds a Dosage through DosageParcelablePlease, which must read fields in the order
     * writeToParcel wrote them.
     */
    public static final Creator<Dosage> CREATOR = new Creator<Dosage>() {
        public Dosage createFromParcel(Parcel source) {
            Dosage target = new Dosage();
            DosageParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Dosage[] newArray(int size) {
            return new Dosage[size];
        }
    };

    @Override
    public ContentValues contentValues() {
        // @formatter:off
        return DosageMapper.contentValues()
                .amount(amount)
                .day(day).time(time)
                .timeInMinutes(timeInMinutes)
                .treatment(treatment)
                .createdAt(createdAt)
                .updatedAt(updatedAt)
                .deleted(deleted)
                .build();
        // @formatter:on
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Dosage dosage = (Dosage) o;

        // Equality covers time, amount, treatment and timeInMinutes, not day or the DbEntity
        // fields; time, amount and treatment must be non-null here and in hashCode.
        return timeInMinutes == dosage.timeInMinutes &&
                time.equals(dosage.time) &&
                amount.equals(dosage.amount) &&
                treatment.equals(dosage.treatment);
    }

    @Override
    public int hashCode() {
        int result = time.hashCode();
        result = 31 * result + amount.hashCode();
        result = 31 * result + treatment.hashCode();
        result = 31 * result + timeInMinutes;
        return result;
    }

    @Override
    public int compareTo(Dosage another) {
        // Orders by time of day only: 08:00 against 20:00 gives 480 - 1200 = -720, and doses at
        // the same minute on different days compare as 0.
        return timeInMinutes - another.getTimeInMinutes();
    }

    @Exclude
    public Date nextDate(Treatment treatment, Date from) {
        // treatmentBegin becomes the later of from and the treatment start, and the calendar moves
        // to it when the start is still ahead.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);
        Date treatmentBegin;
        if (calendar.getTime().after(treatment.getDateStart())) {
            treatmentBegin = calendar.getTime();
        } else {
            treatmentBegin = treatment.getDateStart();
        }
        if (calendar.getTime().before(treatmentBegin)) {
            calendar.setTime(treatmentBegin);
        }
        // Splits minutes since midnight into clock fields: 510 gives 8 h 30 min.
        final int hours = timeInMinutes / 60;
        final int minutes = timeInMinutes % 60;
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Rules are tried in order: every day, then every N days for N above 1, otherwise weekly
        // on day. Only this branch reads the expiry date and can return null. Example: from 14:30
        // with a dose at 08:00, today's 08:00 is earlier, so the result is 08:00 tomorrow.
        if (treatment.isRepeatEveryDay()) {
            //move to next day if set time is before of calendar instance
            if (calendar.getTimeInMillis() < treatmentBegin.getTime()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // A null or zero expiry date means open-ended.
            if (treatment.getDateExpire() != null && treatment.getDateExpire().getTime() != 0
                    && calendar.getTime().after(treatment.getDateExpire()))
                return null;
        } else if (treatment.getRepeatEveryXDay() > 1) {
            // Steps from the treatment start day in blocks of the repeat interval until it reaches
            // treatmentBegin.
            calendar.setTime(treatment.getDateStart());
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.HOUR_OF_DAY, hours);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Example: start Monday, interval 3, begin Thursday 12:00, dose 08:00 steps Monday,
            // Thursday 08:00 (still earlier), then returns Sunday 08:00.
            while (calendar.getTime().before(treatmentBegin)) {
                calendar.add(Calendar.DAY_OF_MONTH, treatment.getRepeatEveryXDay());
            }
        } else {
            // Maps day 0 to Calendar.MONDAY (2), 5 to SATURDAY (7) and 6 to SUNDAY (1), set within
            // the calendar's current week; if that moment has passed, the following week is used.
            calendar.set(Calendar.DAY_OF_WEEK, (day + 1) % 7 + 1);
            if (calendar.getTime().before(treatmentBegin)) {
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
            }
        }
        return calendar.getTime();
    }

    @Exclude
    public Date nextDate(Treatment treatment) {
        return nextDate(treatment, new Date());
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        // Expects exactly one colon: "08:30" gives 8 * 60 + 30 = 510; parts that aren't integers
        // make parseInt throw NumberFormatException.
        String[] split = time.split(":");
        if (split.length != 2) throw new IllegalArgumentException("Bad time format. Format should be HH:MM");
        final int hours = Integer.parseInt(split[0]);
        timeInMinutes = Integer.parseInt(split[1]) + hours * 60;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public int getTimeInMinutes() {
        return timeInMinutes;
    }

    public void setTimeInMinutes(int timeInMinutes) {
        this.timeInMinutes = timeInMinutes;
    }
}
