/*
 * Abstract base for database entities that must supply their ContentValues; it inherits the
 * BaseColumns column-name constants.
 */
package cz.alrenex.androidskeleton.domain.model.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

public abstract class BaseDBEntity implements BaseColumns{

    public abstract ContentValues getContentValues();

    public BaseDBEntity(){}
    public BaseDBEntity(Cursor cursor){}
}
