/*
 * Base class of the stored models. It gives each model its creation time, change time and deleted
 * flag, plus the SQL fragment that declares those columns, and each subclass turns itself into a
 * row through contentValues.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;

import java.util.Date;

/**
 * Base of every model stored in SQLite: the creation and change times and the soft-delete flag
 * that each table carries next to its own columns (see baseCreateTable).
 */
public abstract class DbEntity {

    public static final String COL_CREATED_AT = "created_at";
    public static final String COL_UPDATED_AT = "updated_at";
    public static final String COL_DELETED = "deleted";

    /**
     * Both dates default to the moment of construction, so a new entity already carries
     * timestamps. Setters can replace them, even with null, which Inspection and Insurance then
     * write as null columns.
     */
    Date createdAt = new Date();
    Date updatedAt = new Date();
    boolean deleted;

    /**
     * The row of this entity, as the mappers write it.
     */
    public abstract ContentValues contentValues();

    /**
     * Column definitions shared by every table; the dates are stored as epoch milliseconds.
     */
    public static String baseCreateTable() {
        // Returns three column definitions joined by commas in one string, meant to sit inside a
        // CREATE TABLE column list. deleted defaults to 0, which matches a new entity's false
        // flag.
        return COL_CREATED_AT + " TEXT, " + COL_UPDATED_AT + " TEXT, " + COL_DELETED + " INTEGER DEFAULT 0";
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
