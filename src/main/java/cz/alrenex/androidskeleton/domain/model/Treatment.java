/*
 * Holds a treatment's start and expiry dates, repeat rules, type codes, linked illness id and
 * dosages, and exposes it in three forms: a ContentValues row built through TreatmentMapper, a
 * Parcel written and read by TreatmentParcelablePlease, and an object mapped by Firebase Realtime
 * Database. Fields and getters marked @Exclude are left out of Firebase mapping, while
 * contentValues() still writes id and card to the database row. As a HistoryItem it reports
 * dateExpire as its date, cause as its sub-name and name as its name, with no alternative label.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.Date;
import java.util.List;

/**
 * Treatment entity.
 */
@IgnoreExtraProperties
public class Treatment extends DbEntity implements Parcelable, HistoryItem {

    public static final String TAG = Treatment.class.getName();

    /**
     * contentValues() does not refer to these constants; its keys come from the TreatmentMapper
     * builder methods.
     */
    public static final String COL_ID = "_id";
    public static final String COL_NAME = "name";
    public static final String COL_EXPIRE = "expire_at";
    public static final String COL_START = "start_at";
    public static final String COL_ILLNESS = "illness";
    public static final String COL_NOTIFY = "notify";
    public static final String COL_FOOD_TYPE = "food_type";
    public static final String COL_TREATMENT_TYPE = "treatment_type";
    public static final String COL_DAYS_IN_WEEK = "repeat_days_in_week_count";
    public static final String COL_EVERY_DAY = "repeat_every_day";
    public static final String COL_REPEAT_X_DAY = "repeat_every_x_day";
    public static final String COL_TYPE = "type";
    public static final String COL_CARD = "card";
    public static final String COL_CAUSE = "cause";

    String name;

    Date dateStart;
    Date dateExpire;
    @Exclude
    String id;

    String repeatDaysInWeekCount;
    int repeatEveryXDay;
    boolean repeatEveryDay;

    int notify;
    int foodType;
    int treatmentType;

    int illnessId;
    String cause;
    int type;

    /**
     * dosages are not excluded, so they take part in Firebase mapping, but contentValues() does
     * not write them to the database row.
     */
    List<Dosage> dosages;
    /**
     * Notifications are neither mapped by Firebase nor written by contentValues().
     */
    @Exclude
    List<HealthNotification> notifications;
    /**
     * Holds the id of the linked card; it is excluded from Firebase mapping but still written to
     * the database row by contentValues().
     */
    @Exclude
    String card;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All field layout lives in TreatmentParcelablePlease, and CREATOR reads through the same
        // class, so both directions are defined in one place.
        TreatmentParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Treatment> CREATOR = new Creator<Treatment>() {
        // Creates an empty Treatment and fills it in place, relying on readFromParcel to consume
        // fields in the order writeToParcel wrote them.
        public Treatment createFromParcel(Parcel source) {
            Treatment instance = new Treatment();
            TreatmentParcelablePlease.readFromParcel(instance, source);
            return instance;
        }

        public Treatment[] newArray(int size) {
            return new Treatment[size];
        }
    };

    @Override
    public ContentValues contentValues() {
        // id and name go first; the builder returns itself, so the later chained calls add to the
        // same ContentValues.
        TreatmentMapper.ContentValuesBuilder builder = TreatmentMapper.contentValues().id(id)
                .name(name);

        // Only dateExpire gets an explicit null branch here; a Treatment without an expiry is
        // stored with a NULL expire column instead of passing null to dateExpire.
        if (dateExpire == null) {
            builder.dateExpireAsNull();
        } else {
            builder.dateExpire(dateExpire);
        }

        // createdAt, updatedAt and deleted are not declared in this class, so they are inherited
        // from DbEntity.
        return builder
                .dateStart(dateStart)
                .illnessId(illnessId)
                .notify(notify)
                .foodType(foodType)
                .createdAt(createdAt)
                .updatedAt(updatedAt)
                .treatmentType(treatmentType)
                .repeatDaysInWeekCount(repeatDaysInWeekCount)
                .repeatEveryDay(repeatEveryDay)
                .repeatEveryXDay(repeatEveryXDay)
                .type(type)
                .card(card)
                .cause(cause)
                .deleted(deleted).build();
    }

    public String getId() {
        return id;
    }

    @Exclude
    @Override
    public Date getHistoryDate() {
        // The expiry date serves as the history date, so this is null for a treatment without
        // dateExpire.
        return dateExpire;
    }

    @Exclude
    @Override
    public String getSubName() {
        return cause;
    }

    @Exclude
    @Override
    public String getAltLabel() {
        return null;
    }

    @Exclude
    @Override
    public String getHistoryName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getDateExpire() {
        return dateExpire;
    }

    public void setDateExpire(Date date_expire) {
        this.dateExpire = date_expire;
    }

    public Date getDateStart() {
        return dateStart;
    }

    public void setDateStart(Date date_start) {
        this.dateStart = date_start;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIllnessId() {
        return illnessId;
    }

    public void setIllnessId(int illnessId) {
        this.illnessId = illnessId;
    }

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notifyIn) {
        this.notify = notifyIn;
    }

    /**
     * repeatDaysInWeekCount is kept as a String and passed to the database row unchanged.
     */
    public String getRepeatDaysInWeekCount() {
        return repeatDaysInWeekCount;
    }

    public void setRepeatDaysInWeekCount(String repeatDaysInWeekCount) {
        this.repeatDaysInWeekCount = repeatDaysInWeekCount;
    }

    public boolean isRepeatEveryDay() {
        return repeatEveryDay;
    }

    public void setRepeatEveryDay(boolean repeatEveryDay) {
        this.repeatEveryDay = repeatEveryDay;
    }

    public int getRepeatEveryXDay() {
        return repeatEveryXDay;
    }

    public void setRepeatEveryXDay(int repeatEveryXDay) {
        this.repeatEveryXDay = repeatEveryXDay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Connection to treatment card
     * @return Id of card
     */
    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public List<HealthNotification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<HealthNotification> notifications) {
        this.notifications = notifications;
    }

    public int getFoodType() {
        return foodType;
    }

    public void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    public int getTreatmentType() {
        return treatmentType;
    }

    public void setTreatmentType(int treatmentType) {
        this.treatmentType = treatmentType;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this Treatment.
     */
    public List<Dosage> getDosages() {
        return dosages;
    }

    public void setDosages(List<Dosage> dosages) {
        this.dosages = dosages;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

}
