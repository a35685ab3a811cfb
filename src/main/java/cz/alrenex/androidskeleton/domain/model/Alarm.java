/*
 * Alarm entity for one database row: contentValues hands its fields to AlarmMapper's builder under
 * the COL_ column names, and AlarmMapper.MAPPER builds instances back from a cursor.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;

import java.util.Date;

public class Alarm extends DbEntity {

  public static final String TAG = Alarm.class.getName();

  public static final String COL_ID = "id";
  public static final String COL_NOTIFICATION_DATE = "notification_date";
  public static final String COL_TYPE = "type";
  public static final String COL_OBJECT_ID = "object_id";
  public static final String COL_CARD = "card";

  long id;                    // id in database
  Date notificationDate;      // date of alarm
  int type;
  String objectId;
  String card;

  /**
   * Only id, card, type, object id and notification date are written; the deleted flag and
   * timestamps that MAPPER reads are left out of the row.
   */
  @Override
  public ContentValues contentValues() {
    AlarmMapper.ContentValuesBuilder builder = AlarmMapper.contentValues()
        .id(id)
        .card(card)
        .type(type)
        .objectId(objectId);

    // The builder calls getTime() on the date, so a missing date must go through
    // notificationDateAsNull instead.
    if (notificationDate != null) {
      builder.notificationDate(notificationDate);
    } else {
      builder.notificationDateAsNull();
    }
    return builder.build();
  }

  @Override
  public String toString() {
    return "Alarm{" +
        "id=" + id +
        ", type=" + type +
        '}';
  }

  public long getId() {
    return id;
  }

  /**
   * Takes an int, widened into the long id field.
   */
  public void setId(int id) {
    this.id = id;
  }

  public Date getNotificationDate() {
    return notificationDate;
  }

  public void setNotificationDate(Date notificationDate) {
    this.notificationDate = notificationDate;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getObjectId() {
    return objectId;
  }

  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }

  public String getCard() {
    return card;
  }

  public void setCard(String card) {
    this.card = card;
  }
}
