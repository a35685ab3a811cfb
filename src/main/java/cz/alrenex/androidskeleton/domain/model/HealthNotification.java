/*
 * Models a dated health notification, optionally tied to a treatment or card, with flags for
 * whether it was notified and visited. contentValues feeds HealthNotificationMapper's builder for
 * SQLite writes, writeToParcel and CREATOR pass it through a Parcel via
 * HealthNotificationParcelablePlease, and compareTo sorts notifications by date. equals and
 * hashCode identify a notification by its content rather than by id.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class HealthNotification extends DbEntity implements Parcelable, Comparable<HealthNotification> {

    public static final String TAG = HealthNotification.class.getName();

    public static final String COL_ID = "id";
    public static final String COL_NAME = "name";
    public static final String COL_DATE = "date";
    public static final String COL_NOTIFY_AT = "notify_at";
    public static final String COL_TYPE = "type";
    public static final String COL_DETAILED_TYPE = "detailed_type";
    public static final String COL_TREATMENT = "treatment";
    public static final String COL_CARD = "card";
    public static final String COL_VISITED = "visited";
    public static final String COL_NOTIFIED = "notified";

    /**
     * Not part of equals or hashCode, so two rows with different ids but the same content are
     * equal.
     */
    String id;
    String name;
    Date date;
    Date notifyAt;
    int type;
    String treatment;
    boolean notified;
    String card;
    boolean visited;
    /**
     * Takes part in equality alongside type but is left out of toString.
     */
    int detailedType;

    public HealthNotification() {
    }

    @Override
    public int compareTo(HealthNotification another) {
        // Orders chronologically by date; a null date on either side throws NullPointerException.
        return date.compareTo(another.getDate());
    }

    @Override
    public ContentValues contentValues() {
        // createdAt and updatedAt must be non-null, since the builder calls getTime on them.
        final HealthNotificationMapper.ContentValuesBuilder builder = HealthNotificationMapper.contentValues();
        builder
                .id(id)
                .name(name)
                .type(type)
                .notified(notified)
                .createdAt(createdAt)
                .updatedAt(updatedAt)
                .deleted(deleted)
                .detailedType(detailedType)
                .visited(visited);

        // date and notifyAt may be null and are then written as SQL NULL rather than dereferenced.
        if (date != null) {
            builder.date(date);
        } else {
            builder.dateAsNull();
        }
        if (notifyAt != null) {
            builder.notifyAt(notifyAt);
        } else {
            builder.notifyAtAsNull();
        }

        // A null card or treatment is stored as SQL NULL by ContentValues.put.
        builder.card(card).treatment(treatment);

        return builder.build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        HealthNotification that = (HealthNotification) o;

        // Compares type, detailedType, name, notifyAt, date, treatment and card; id, notified,
        // visited and the DbEntity fields are left out, so toggling a flag keeps an object equal.
        // name and date must be non-null, while the other references are null-checked.
        return type == that.type
                && detailedType == that.detailedType
                && name.equals(that.name)
                && (notifyAt != null ? notifyAt.equals(that.notifyAt) : that.notifyAt == null)
                && date.equals(that.date)
                && (treatment != null ? treatment.equals(that.treatment) : that.treatment == null)
                && (card != null ? card.equals(that.card) : that.card == null);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the 31-multiplier pattern, counting null
        // notifyAt, treatment and card as 0, so equal objects hash alike.
        int result = name.hashCode();
        result = 31 * result + (notifyAt != null ? notifyAt.hashCode() : 0);
        result = 31 * result + date.hashCode();
        result = 31 * result + type;
        result = 31 * result + (treatment != null ? treatment.hashCode() : 0);
        result = 31 * result + (card != null ? card.hashCode() : 0);
        result = 31 * result + detailedType;
        return result;
    }

    @Override
    public String toString() {
        // Leaves out notified, visited, detailedType and the DbEntity fields.
        return "HealthNotification{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", notifyAt=" + notifyAt +
                ", date=" + date +
                ", type=" + type +
                ", treatment='" + treatment + '\'' +
                ", card='" + card + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        HealthNotificationParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Builds an empty instance and fills it from the parcel through
     * HealthNotificationParcelablePlease.
     */
    public static final Creator<HealthNotification> CREATOR = new Creator<HealthNotification>() {
        public HealthNotification createFromParcel(Parcel source) {
            HealthNotification target = new HealthNotification();
            HealthNotificationParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public HealthNotification[] newArray(int size) {
            return new HealthNotification[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public int getDetailedType() {
        return detailedType;
    }

    public void setDetailedType(int detailedType) {
        this.detailedType = detailedType;
    }
}
