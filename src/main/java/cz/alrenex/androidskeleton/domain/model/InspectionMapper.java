/*
 * Maps between database rows and Inspection objects. MAPPER reads one Cursor row into a new
 * Inspection, and ContentValuesBuilder gathers column values keyed by the same nine column names.
 * Reading and writing share no code, so a renamed or added column has to be changed both in MAPPER
 * and in the builder.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class InspectionMapper {

	public static final Func1<Cursor, Inspection> MAPPER = new Func1<Cursor, Inspection>() {
		@Override
		public Inspection call(Cursor cursor) {
			// getColumnIndexOrThrow throws IllegalArgumentException if any of these nine columns
			// is missing, so the query's projection must include every one of them.
			int col_to_age = cursor.getColumnIndexOrThrow("to_age");
			int col_duration = cursor.getColumnIndexOrThrow("duration");
			int col_deleted = cursor.getColumnIndexOrThrow("deleted");
			int col_gender = cursor.getColumnIndexOrThrow("gender");
			int col_updated_at = cursor.getColumnIndexOrThrow("updated_at");
			int col_name = cursor.getColumnIndexOrThrow("name");
			int col_normalized_name = cursor.getColumnIndexOrThrow("normalized_name");
			int col_created_at = cursor.getColumnIndexOrThrow("created_at");
			int col_from_age = cursor.getColumnIndexOrThrow("from_age");

			Inspection object = new Inspection();
			if (col_to_age >= 0) {
				object.toAge = cursor.getInt(col_to_age);
			}
			if (col_duration >= 0) {
				object.duration = cursor.getString(col_duration);
			}
			if (col_deleted >= 0) {
				// Only a stored 1 yields true; 0 or any other number yields false.
				object.deleted = cursor.getInt(col_deleted) == 1;
			}
			if (col_gender >= 0) {
				object.gender = cursor.getString(col_gender);
			}
			if (col_updated_at >= 0) {
				// Stored as epoch milliseconds; for example, 1000 becomes a Date one second after
				// the epoch.
				object.updatedAt = new Date(cursor.getLong(col_updated_at));
			}
			if (col_name >= 0) {
				object.name = cursor.getString(col_name);
			}
			if (col_normalized_name >= 0) {
				// normalized_name is read as stored; nothing here derives it from name.
				object.normalizedName = cursor.getString(col_normalized_name);
			}
			if (col_created_at >= 0) {
				object.createdAt = new Date(cursor.getLong(col_created_at));
			}
			if (col_from_age >= 0) {
				object.fromAge = cursor.getInt(col_from_age);
			}
			return object;
		}
	};

	private InspectionMapper() {
	}

	public static ContentValuesBuilder contentValues() {
		return new ContentValuesBuilder();
	}

	public static class ContentValuesBuilder {

		/**
		 * One shared ContentValues instance means a second call for the same column overwrites the
		 * first value.
		 */
		private ContentValues contentValues = new ContentValues();

		private ContentValuesBuilder() {
		}

		/**
		 * Returns the live instance, so setter calls made after build still change the returned
		 * values.
		 */
		public ContentValues build() {
			return contentValues;
		}

		public ContentValuesBuilder toAge(int toAge) {
			// Each column has a plain setter and an AsNull variant; AsNull writes an explicit SQL
			// NULL, whereas never calling either leaves the column out of the values entirely.
			contentValues.put("to_age", toAge);
			return this;
		}

		public ContentValuesBuilder toAgeAsNull() {
			contentValues.putNull("to_age");
			return this;
		}

		public ContentValuesBuilder duration(String duration) {
			contentValues.put("duration", duration);
			return this;
		}

		public ContentValuesBuilder durationAsNull() {
			contentValues.putNull("duration");
			return this;
		}

		public ContentValuesBuilder deleted(boolean deleted) {
			// The Boolean is stored by SQLite as 1 or 0, which MAPPER turns back into a boolean by
			// comparing with 1.
			contentValues.put("deleted", deleted);
			return this;
		}

		public ContentValuesBuilder deletedAsNull() {
			contentValues.putNull("deleted");
			return this;
		}

		public ContentValuesBuilder gender(String gender) {
			contentValues.put("gender", gender);
			return this;
		}

		public ContentValuesBuilder genderAsNull() {
			contentValues.putNull("gender");
			return this;
		}

		public ContentValuesBuilder updatedAt(Date updatedAt) {
			// updatedAt must be non-null because getTime is called on it; use updatedAtAsNull for
			// a missing date.
			contentValues.put("updated_at", updatedAt.getTime());
			return this;
		}

		public ContentValuesBuilder updatedAtAsNull() {
			contentValues.putNull("updated_at");
			return this;
		}

		public ContentValuesBuilder name(String name) {
			contentValues.put("name", name);
			return this;
		}

		public ContentValuesBuilder nameAsNull() {
			contentValues.putNull("name");
			return this;
		}

		public ContentValuesBuilder normalizedName(String normalizedName) {
			contentValues.put("normalized_name", normalizedName);
			return this;
		}

		public ContentValuesBuilder normalizedNameAsNull() {
			contentValues.putNull("normalized_name");
			return this;
		}

		public ContentValuesBuilder createdAt(Date createdAt) {
			// Same rule as updatedAt: a null Date here throws, so use createdAtAsNull for a
			// missing date.
			contentValues.put("created_at", createdAt.getTime());
			return this;
		}

		public ContentValuesBuilder createdAtAsNull() {
			contentValues.putNull("created_at");
			return this;
		}

		public ContentValuesBuilder fromAge(int fromAge) {
			contentValues.put("from_age", fromAge);
			return this;
		}

		public ContentValuesBuilder fromAgeAsNull() {
			contentValues.putNull("from_age");
			return this;
		}
	}
}
