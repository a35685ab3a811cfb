/*
 * Holds one doctor visit and moves it between a local table row, through contentValues and
 * DoctorVisitMapper, and a Parcel, through DoctorVisitParcelablePlease and CREATOR. The createdAt,
 * updatedAt and deleted fields come from DbEntity and are written to both the row and the Parcel.
 * Some fields and the HistoryItem getters carry Firebase's @Exclude annotation. Visits order by
 * date through compareTo.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.Date;
import java.util.List;

@IgnoreExtraProperties
public class DoctorVisit extends DbEntity implements Parcelable, HistoryItem, Comparable<DoctorVisit> {
    /**
     * Column names match the keys DoctorVisitMapper uses. COL_CONTACT names the column that holds
     * contactId, and COL_CARD the one that holds cardId.
     */
    public static final String COL_DATE = "date";
    public static final String COL_CONTACT = "doctor";
    public static final String COL_IMAGE = "image";
    public static final String COL_NOTIFY_AT = "notify_at";
    public static final String COL_NAME = "name";
    public static final String COL_ID = "_id";
    public static final String COL_NOTIFICATION_INDEX = "notification_index";
    public static final String COL_LABEL = "label";
    public static final String COL_CARD = "card";
    public static final String TAG = DoctorVisit.class.getName();
    @Exclude
    String id;
    Date date;
    String name;
    String label;
    Date notifyAt;
    String openingHoursImage;
    String contactId;
    @Exclude
    String cardId;
    @Exclude
    List<HealthNotification> notifications;
    /**
     * A primitive int, so it is 0 until it is set or read from a row or a Parcel.
     */
    int notificationIndex;

    public DoctorVisit() {
    }

    public String getId() {
        return id;
    }

    /**
     * HistoryItem view of the visit: the visit date is the history date, the label is the
     * alternative label and the name is the history name.
     */
    @Exclude
    @Override
    public Date getHistoryDate() {
        return date;
    }

    @Exclude
    @Override
    public String getSubName() {
        // Always null, since a visit supplies no sub-name.
        return null;
    }

    @Exclude
    @Override
    public String getAltLabel() {
        return label;
    }

    @Exclude
    @Override
    public String getHistoryName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getNotifyAt() {
        return notifyAt;
    }

    public void setNotifyAt(Date notifyAt) {
        this.notifyAt = notifyAt;
    }

    public String getOpeningHoursImage() {
        return openingHoursImage;
    }

    public void setOpeningHoursImage(String openingHoursImage) {
        this.openingHoursImage = openingHoursImage;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "DoctorVisit{" +
                "id='" + id + '\'' +
                ", date=" + date +
                ", name='" + name + '\'' +
                ", label='" + label + '\'' +
                ", notifyAt=" + notifyAt +
                ", openingHoursImage='" + openingHoursImage + '\'' +
                ", contactId='" + contactId + '\'' +
                ", cardId='" + cardId + '\'' +
                '}';
    }

    /**
     * Builds the row for the local table. date, createdAt and updatedAt go through builder methods
     * that call getTime, so each must be non-null here or a NullPointerException is thrown. String
     * fields may be null and are stored as NULL.
     */
    @Override
    public ContentValues contentValues() {
        final DoctorVisitMapper.ContentValuesBuilder builder = DoctorVisitMapper.contentValues()
                .id(id)
                .date(date)
                .name(name)
                .label(label)
                .notificationIndex(notificationIndex)
                .openingHoursImage(openingHoursImage)
                .contactId(contactId)
                .createdAt(createdAt)
                .updatedAt(updatedAt)
                .deleted(deleted)
                .cardId(cardId);

        // notifyAt is optional, so a null is written as an explicit NULL, which also clears any
        // stored notify_at when the row is updated.
        if (notifyAt != null) {
            builder.notifyAt(notifyAt);
        } else {
            builder.notifyAtAsNull();
        }

        return builder.build();
    }

    public List<HealthNotification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<HealthNotification> notifications) {
        this.notifications = notifications;
    }

    public int getNotificationIndex() {
        return notificationIndex;
    }

    public void setNotificationIndex(int notificationIndex) {
        this.notificationIndex = notificationIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DoctorVisitParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Recreates a visit with the no-argument constructor and fills it through
     * DoctorVisitParcelablePlease, in the same order that writeToParcel used.
     */
    public static final Parcelable.Creator<DoctorVisit> CREATOR = new Parcelable.Creator<DoctorVisit>() {
        @Override
        public DoctorVisit createFromParcel(Parcel source) {
            DoctorVisit visit = new DoctorVisit();
            DoctorVisitParcelablePlease.readFromParcel(visit, source);
            return visit;
        }

        @Override
        public DoctorVisit[] newArray(int size) {
            return new DoctorVisit[size];
        }
    };

    /**
     * Orders by date, ascending, so sorting puts earlier visits first. A null date on either side
     * throws NullPointerException.
     */
    @Override
    public int compareTo(DoctorVisit o) {
        return this.date.compareTo(o.date);
    }
}
