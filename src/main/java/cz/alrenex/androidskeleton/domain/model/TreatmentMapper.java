/*
 * Converts treatment rows between SQLite and the Treatment model in both directions: MAPPER reads
 * one cursor row into a new Treatment, and the builder returned by contentValues() collects column
 * values for an insert or update. Both sides use the same column names and encodings. Dates travel
 * as epoch milliseconds in long columns, and the two flags travel as integers where 1 means true.
 * The cursor side fills the entity's fields directly, while the builder sets only the keys a
 * caller chains and leaves every other column out of the written values.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class TreatmentMapper {
  /**
   * Row-to-object function that can serve as an RxJava mapping step; it reads the cursor's current
   * row and never moves the cursor, so the caller must position it first.
   */
  public static final Func1<Cursor, Treatment> MAPPER = new Func1<Cursor, Treatment>() {
    @Override
    public final Treatment call(Cursor cursor) {
      // Each lookup throws IllegalArgumentException when the column is absent from the cursor's
      // projection, so the query must select all seventeen columns under exactly these names.
      int treatmentTypePos = cursor.getColumnIndexOrThrow("treatment_type");
      int causePos = cursor.getColumnIndexOrThrow("cause");
      int createdAtPos = cursor.getColumnIndexOrThrow("created_at");
      int foodTypePos = cursor.getColumnIndexOrThrow("food_type");
      int dateStartPos = cursor.getColumnIndexOrThrow("start_at");
      int typePos = cursor.getColumnIndexOrThrow("type");
      int notifyPos = cursor.getColumnIndexOrThrow("notify");
      int repeatEveryXDayPos = cursor.getColumnIndexOrThrow("repeat_every_x_day");
      int deletedPos = cursor.getColumnIndexOrThrow("deleted");
      int updatedAtPos = cursor.getColumnIndexOrThrow("updated_at");
      int repeatDaysInWeekCountPos = cursor.getColumnIndexOrThrow("repeat_days_in_week_count");
      int namePos = cursor.getColumnIndexOrThrow("name");
      int dateExpirePos = cursor.getColumnIndexOrThrow("expire_at");
      int idPos = cursor.getColumnIndexOrThrow("_id");
      int repeatEveryDayPos = cursor.getColumnIndexOrThrow("repeat_every_day");
      int cardPos = cursor.getColumnIndexOrThrow("card");
      int illnessIdPos = cursor.getColumnIndexOrThrow("illness");
      // A fresh Treatment for each row; fields this mapper does not touch, such as dosages and
      // notifications, keep their initial values.
      Treatment treatment = new Treatment();
      if (treatmentTypePos >= 0) {
        treatment.treatmentType = cursor.getInt(treatmentTypePos);
      }
      if (causePos >= 0) {
        treatment.cause = cursor.getString(causePos);
      }
      if (createdAtPos >= 0) {
        // Read as milliseconds since the epoch, so a stored 1700000000000 becomes a Date whose
        // getTime() returns 1700000000000; the other date columns work the same way.
        treatment.createdAt = new java.util.Date(cursor.getLong(createdAtPos));
      }
      if (foodTypePos >= 0) {
        treatment.foodType = cursor.getInt(foodTypePos);
      }
      if (dateStartPos >= 0) {
        treatment.dateStart = new java.util.Date(cursor.getLong(dateStartPos));
      }
      if (typePos >= 0) {
        treatment.type = cursor.getInt(typePos);
      }
      if (notifyPos >= 0) {
        treatment.notify = cursor.getInt(notifyPos);
      }
      if (repeatEveryXDayPos >= 0) {
        treatment.repeatEveryXDay = cursor.getInt(repeatEveryXDayPos);
      }
      if (deletedPos >= 0) {
        // Only the integer 1 reads as true; 0, 2 or any other value gives false, and
        // repeat_every_day below follows the same rule.
        treatment.deleted = cursor.getInt(deletedPos) == 1;
      }
      if (updatedAtPos >= 0) {
        treatment.updatedAt = new java.util.Date(cursor.getLong(updatedAtPos));
      }
      if (repeatDaysInWeekCountPos >= 0) {
        treatment.repeatDaysInWeekCount = cursor.getString(repeatDaysInWeekCountPos);
      }
      if (namePos >= 0) {
        treatment.name = cursor.getString(namePos);
      }
      if (dateExpirePos >= 0) {
        treatment.dateExpire = new java.util.Date(cursor.getLong(dateExpirePos));
      }
      if (idPos >= 0) {
        // The _id column is read as text, so the id stays a String here and the builder writes it
        // back as a String.
        treatment.id = cursor.getString(idPos);
      }
      if (repeatEveryDayPos >= 0) {
        treatment.repeatEveryDay = cursor.getInt(repeatEveryDayPos) == 1;
      }
      if (cardPos >= 0) {
        treatment.card = cursor.getString(cardPos);
      }
      if (illnessIdPos >= 0) {
        // The column is named illness while the field is illnessId; the builder's illnessId setter
        // writes to the same column.
        treatment.illnessId = cursor.getInt(illnessIdPos);
      }
      return treatment;
    }
  };

  /**
   * No instances are created; callers reach everything through MAPPER and contentValues().
   */
  private TreatmentMapper() {
  }

  /**
   * Chainable collector of column values where each setter writes one key and returns the same
   * builder; calling a setter twice for one column keeps the later value, because ContentValues is
   * keyed by column name.
   */
  public static class ContentValuesBuilder {
    private ContentValues contentValues;

    private ContentValuesBuilder() {
      this.contentValues = new ContentValues();
    }

    /**
     * Returns the builder's own ContentValues rather than a copy, so further setter calls on the
     * builder still change the returned object.
     */
    public ContentValues build() {
      return contentValues;
    }

    public ContentValuesBuilder treatmentType(int value) {
      contentValues.put("treatment_type", value);
      return this;
    }

    public ContentValuesBuilder treatmentTypeAsNull() {
      contentValues.putNull("treatment_type");
      return this;
    }

    public ContentValuesBuilder cause(String value) {
      contentValues.put("cause", value);
      return this;
    }

    public ContentValuesBuilder causeAsNull() {
      contentValues.putNull("cause");
      return this;
    }

    /**
     * Writes getTime() milliseconds, the form MAPPER reads back. A null Date throws
     * NullPointerException here, so use createdAtAsNull to store SQL NULL; the same holds for the
     * other Date setters.
     */
    public ContentValuesBuilder createdAt(Date value) {
      contentValues.put("created_at", value.getTime());
      return this;
    }

    public ContentValuesBuilder createdAtAsNull() {
      contentValues.putNull("created_at");
      return this;
    }

    public ContentValuesBuilder foodType(int value) {
      contentValues.put("food_type", value);
      return this;
    }

    public ContentValuesBuilder foodTypeAsNull() {
      contentValues.putNull("food_type");
      return this;
    }

    public ContentValuesBuilder dateStart(Date value) {
      contentValues.put("start_at", value.getTime());
      return this;
    }

    public ContentValuesBuilder dateStartAsNull() {
      contentValues.putNull("start_at");
      return this;
    }

    public ContentValuesBuilder type(int value) {
      contentValues.put("type", value);
      return this;
    }

    public ContentValuesBuilder typeAsNull() {
      contentValues.putNull("type");
      return this;
    }

    public ContentValuesBuilder notify(int value) {
      contentValues.put("notify", value);
      return this;
    }

    public ContentValuesBuilder notifyAsNull() {
      contentValues.putNull("notify");
      return this;
    }

    public ContentValuesBuilder repeatEveryXDay(int value) {
      contentValues.put("repeat_every_x_day", value);
      return this;
    }

    public ContentValuesBuilder repeatEveryXDayAsNull() {
      contentValues.putNull("repeat_every_x_day");
      return this;
    }

    /**
     * Stored as a Boolean, which SQLite keeps as 1 or 0; MAPPER turns only the 1 back into true.
     */
    public ContentValuesBuilder deleted(boolean value) {
      contentValues.put("deleted", value);
      return this;
    }

    public ContentValuesBuilder deletedAsNull() {
      contentValues.putNull("deleted");
      return this;
    }

    public ContentValuesBuilder updatedAt(Date value) {
      contentValues.put("updated_at", value.getTime());
      return this;
    }

    public ContentValuesBuilder updatedAtAsNull() {
      contentValues.putNull("updated_at");
      return this;
    }

    public ContentValuesBuilder repeatDaysInWeekCount(String value) {
      contentValues.put("repeat_days_in_week_count", value);
      return this;
    }

    public ContentValuesBuilder repeatDaysInWeekCountAsNull() {
      contentValues.putNull("repeat_days_in_week_count");
      return this;
    }

    public ContentValuesBuilder name(String value) {
      contentValues.put("name", value);
      return this;
    }

    public ContentValuesBuilder nameAsNull() {
      contentValues.putNull("name");
      return this;
    }

    public ContentValuesBuilder dateExpire(Date value) {
      contentValues.put("expire_at", value.getTime());
      return this;
    }

    public ContentValuesBuilder dateExpireAsNull() {
      contentValues.putNull("expire_at");
      return this;
    }

    public ContentValuesBuilder id(String value) {
      contentValues.put("_id", value);
      return this;
    }

    public ContentValuesBuilder idAsNull() {
      contentValues.putNull("_id");
      return this;
    }

    public ContentValuesBuilder repeatEveryDay(boolean value) {
      contentValues.put("repeat_every_day", value);
      return this;
    }

    public ContentValuesBuilder repeatEveryDayAsNull() {
      contentValues.putNull("repeat_every_day");
      return this;
    }

    public ContentValuesBuilder card(String value) {
      contentValues.put("card", value);
      return this;
    }

    public ContentValuesBuilder cardAsNull() {
      contentValues.putNull("card");
      return this;
    }

    /**
     * Writes to the illness column, which MAPPER reads back into illnessId.
     */
    public ContentValuesBuilder illnessId(int value) {
      contentValues.put("illness", value);
      return this;
    }

    public ContentValuesBuilder illnessIdAsNull() {
      contentValues.putNull("illness");
      return this;
    }
  }

  /**
   * Each call starts a new, empty builder, so values never carry over from one insert or update to
   * the next.
   */
  public static ContentValuesBuilder contentValues() {
    return new ContentValuesBuilder();
  }
}
