/*
 * Converts between database rows and HealthType objects. MAPPER reads one Cursor row into a new
 * HealthType, and ContentValuesBuilder collects column values for an insert or update. Both sides
 * spell out the same six column names separately, so renaming a column means changing the string
 * in each place.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class HealthTypeMapper {

	public static final Func1<Cursor, HealthType> MAPPER = new Func1<Cursor, HealthType>() {
		@Override
		public HealthType call(Cursor cursor) {
			// getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
			// the query must select all six columns.
			int col_deleted = cursor.getColumnIndexOrThrow("deleted");
			int col_updated_at = cursor.getColumnIndexOrThrow("updated_at");
			int col_icon = cursor.getColumnIndexOrThrow("icon");
			int col_created_at = cursor.getColumnIndexOrThrow("created_at");
			int col_text = cursor.getColumnIndexOrThrow("text");
			int col_type = cursor.getColumnIndexOrThrow("type");

			HealthType object = new HealthType();
			if (col_deleted >= 0) {
				// Any stored value other than 1, such as 0 or 2, reads back as false.
				object.deleted = cursor.getInt(col_deleted) == 1;
			}
			if (col_updated_at >= 0) {
				// Timestamps are stored as epoch milliseconds; for example, 86400000 becomes a
				// Date one day after the epoch.
				object.updatedAt = new Date(cursor.getLong(col_updated_at));
			}
			if (col_icon >= 0) {
				object.icon = cursor.getBlob(col_icon);
			}
			if (col_created_at >= 0) {
				object.createdAt = new Date(cursor.getLong(col_created_at));
			}
			if (col_text >= 0) {
				object.text = cursor.getString(col_text);
			}
			if (col_type >= 0) {
				object.type = cursor.getInt(col_type);
			}
			return object;
		}
	};

	private HealthTypeMapper() {
	}

	public static ContentValuesBuilder contentValues() {
		return new ContentValuesBuilder();
	}

	public static class ContentValuesBuilder {

		/**
		 * One ContentValues instance is shared across calls, so a later setter for the same column
		 * overwrites the earlier value, and build returns this same instance.
		 */
		private ContentValues contentValues = new ContentValues();

		private ContentValuesBuilder() {
		}

		public ContentValues build() {
			return contentValues;
		}

		public ContentValuesBuilder deleted(boolean deleted) {
			contentValues.put("deleted", deleted);
			return this;
		}

		public ContentValuesBuilder deletedAsNull() {
			contentValues.putNull("deleted");
			return this;
		}

		public ContentValuesBuilder updatedAt(Date updatedAt) {
			// updatedAt must be non-null; for a missing date, call updatedAtAsNull instead.
			contentValues.put("updated_at", updatedAt.getTime());
			return this;
		}

		public ContentValuesBuilder updatedAtAsNull() {
			contentValues.putNull("updated_at");
			return this;
		}

		public ContentValuesBuilder icon(byte[] icon) {
			// A null array is stored as SQL null.
			contentValues.put("icon", icon);
			return this;
		}

		public ContentValuesBuilder iconAsNull() {
			contentValues.putNull("icon");
			return this;
		}

		public ContentValuesBuilder createdAt(Date createdAt) {
			contentValues.put("created_at", createdAt.getTime());
			return this;
		}

		public ContentValuesBuilder createdAtAsNull() {
			contentValues.putNull("created_at");
			return this;
		}

		public ContentValuesBuilder text(String text) {
			contentValues.put("text", text);
			return this;
		}

		public ContentValuesBuilder textAsNull() {
			contentValues.putNull("text");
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
	}
}
