/*
 * Converts Alarm objects to and from SQLite rows: MAPPER reads one cursor row into a new Alarm,
 * and ContentValuesBuilder collects column values for an insert or update, each setter writing one
 * key into a single shared ContentValues and returning the builder for chaining. Dates travel as
 * milliseconds since the epoch in integer columns, and the deleted flag as 1 or 0.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class AlarmMapper {

  public static final Func1<Cursor, Alarm> MAPPER = new Func1<Cursor, Alarm>() {

    @Override
    public final Alarm call(Cursor cursor) {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so the cursor
      // must carry all eight columns.
      int col_deleted = cursor.getColumnIndexOrThrow("deleted");
      int col_notificationDate = cursor.getColumnIndexOrThrow("notification_date");
      int col_updatedAt = cursor.getColumnIndexOrThrow("updated_at");
      int col_createdAt = cursor.getColumnIndexOrThrow("created_at");
      int col_id = cursor.getColumnIndexOrThrow("id");
      int col_type = cursor.getColumnIndexOrThrow("type");
      int col_objectId = cursor.getColumnIndexOrThrow("object_id");
      int col_card = cursor.getColumnIndexOrThrow("card");

      Alarm instance = new Alarm();

      if (col_deleted >= 0) {
        // Only a stored 1 counts as deleted; 0 or any other integer yields false.
        instance.deleted = cursor.getInt(col_deleted) == 1;
      }
      if (col_notificationDate >= 0) {
        // The column holds epoch milliseconds: a stored 86400000 becomes a Date one day after the
        // epoch.
        instance.notificationDate = new java.util.Date(cursor.getLong(col_notificationDate));
      }
      if (col_updatedAt >= 0) {
        instance.updatedAt = new java.util.Date(cursor.getLong(col_updatedAt));
      }
      if (col_createdAt >= 0) {
        instance.createdAt = new java.util.Date(cursor.getLong(col_createdAt));
      }
      if (col_id >= 0) {
        instance.id = cursor.getLong(col_id);
      }
      if (col_type >= 0) {
        instance.type = cursor.getInt(col_type);
      }
      if (col_objectId >= 0) {
        instance.objectId = cursor.getString(col_objectId);
      }
      if (col_card >= 0) {
        instance.card = cursor.getString(col_card);
      }
      return instance;
    }
  };

  /**
   * Private constructor: only the static members are meant to be used.
   */
  private AlarmMapper() {
  }

  public static ContentValuesBuilder contentValues() {
    return new ContentValuesBuilder();
  }

  public static class ContentValuesBuilder {

    /**
     * Mutated in place by every setter; build returns this same object, so later setter calls on
     * the builder still change a ContentValues already handed out.
     */
    private ContentValues contentValues;

    private ContentValuesBuilder() {
      contentValues = new ContentValues();
    }

    public ContentValues build() {
      return contentValues;
    }

    public ContentValuesBuilder deleted(boolean deleted) {
      // ContentValues keeps a Boolean, which SQLite binds as 1 or 0, matching the == 1 test in
      // MAPPER.
      contentValues.put("deleted", deleted);
      return this;
    }

    public ContentValuesBuilder deletedAsNull() {
      contentValues.putNull("deleted");
      return this;
    }

    public ContentValuesBuilder notificationDate(java.util.Date notificationDate) {
      // Needs a non-null Date; use notificationDateAsNull for a missing value.
      contentValues.put("notification_date", notificationDate.getTime());
      return this;
    }

    public ContentValuesBuilder notificationDateAsNull() {
      contentValues.putNull("notification_date");
      return this;
    }

    public ContentValuesBuilder updatedAt(java.util.Date updatedAt) {
      contentValues.put("updated_at", updatedAt.getTime());
      return this;
    }

    public ContentValuesBuilder updatedAtAsNull() {
      contentValues.putNull("updated_at");
      return this;
    }

    public ContentValuesBuilder createdAt(java.util.Date createdAt) {
      contentValues.put("created_at", createdAt.getTime());
      return this;
    }

    public ContentValuesBuilder createdAtAsNull() {
      contentValues.putNull("created_at");
      return this;
    }

    /**
     * Putting the same key twice, such as id then idAsNull, keeps only the last value.
     */
    public ContentValuesBuilder id(long id) {
      contentValues.put("id", id);
      return this;
    }

    public ContentValuesBuilder idAsNull() {
      contentValues.putNull("id");
      return this;
    }

    public ContentValuesBuilder type(int type) {
      contentValues.put("type", type);
      return this;
    }

    public ContentValuesBuilder typeAsNull() {
      contentValues.putNull("type");
      return this;
    }

    public ContentValuesBuilder objectId(String objectId) {
      contentValues.put("object_id", objectId);
      return this;
    }

    public ContentValuesBuilder objectIdAsNull() {
      contentValues.putNull("object_id");
      return this;
    }

    public ContentValuesBuilder card(String card) {
      contentValues.put("card", card);
      return this;
    }

    public ContentValuesBuilder cardAsNull() {
      contentValues.putNull("card");
      return this;
    }
  }
}
