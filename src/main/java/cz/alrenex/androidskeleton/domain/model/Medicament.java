/*
 * Holds one medicament row and builds its ContentValues for the database through the
 * MedicamentMapper builder, adding the fields it gets from DbEntity: the deleted flag and the two
 * timestamps. toString returns only the name, so any adapter that calls it shows the plain name.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;

/**
 * A medicament of the catalogue the REST backend serves (api/v1/medicaments); kept in the
 * "medicament" table to suggest treatment names. normalizedName is the name without accents, in
 * lower case, for searching.
 */
public class Medicament extends DbEntity {

    public static final String TAG = Medicament.class.getName();

    public static final String COL_ID = "id";
    public static final String COL_NAME = "name";
    public static final String COL_NORMALIZED_NAME = "normalized_name";

    int id;
    String name;
    String normalizedName;

    public Medicament() {
    }

    @Override
    public ContentValues contentValues() {
        MedicamentMapper.ContentValuesBuilder builder = MedicamentMapper.contentValues()
                .id(id)
                .name(name)
                .normalizedName(normalizedName)
                .deleted(deleted);
        // The three own fields and the deleted flag go to the builder as they are, even when null.
        // Only the timestamps are checked, because the builder has separate calls for a missing
        // value, so a null date is stored as an explicit null column.
        if (createdAt != null) {
            builder.createdAt(createdAt);
        } else {
            builder.createdAtAsNull();
        }
        if (updatedAt != null) {
            builder.updatedAt(updatedAt);
        } else {
            builder.updatedAtAsNull();
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public void setNormalizedName(String normalizedName) {
        this.normalizedName = normalizedName;
    }
}
