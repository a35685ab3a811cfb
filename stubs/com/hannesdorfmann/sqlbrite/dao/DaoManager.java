// Stand-in for sqlbrite-dao's DaoManager (com.hannesdorfmann.sqlbrite:dao, not served by any
// registry): opens one SQLite database for a set of DAOs through a SQLiteOpenHelper, lets each DAO
// create and upgrade its tables, and hands them all the served SQLBrite BriteDatabase over it.
package com.hannesdorfmann.sqlbrite.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class DaoManager {

    private final List<Dao> daos;
    private final BriteDatabase db;

    private DaoManager(Builder builder) {
        this.daos = new ArrayList<>(builder.daos);
        SQLiteOpenHelper helper = new SQLiteOpenHelper(builder.context, builder.databaseName, null, builder.version) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                for (Dao dao : daos) {
                    dao.createTable(database);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                for (Dao dao : daos) {
                    dao.onUpgrade(database, oldVersion, newVersion);
                }
            }
        };
        // query results are delivered on the io scheduler, as SQLBrite's own examples do
        db = SqlBrite.create().wrapDatabaseHelper(helper, Schedulers.io());
        for (Dao dao : daos) {
            dao.setSqlBriteDb(db);
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<Dao> daos = new ArrayList<>();
        private String databaseName;
        private int version = 1;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder databaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Builder version(int version) {
            this.version = version;
            return this;
        }

        public Builder add(Dao dao) {
            daos.add(dao);
            return this;
        }

        public DaoManager build() {
            return new DaoManager(this);
        }
    }
}
