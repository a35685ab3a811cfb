/*
 * Stores User rows in a SQLite table named user via BaseDao's query helpers; insertItem writes
 * through item.contentValues() after the base insert, and getUser reads back the first row.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.domain.model.UserMapper;

import rx.Observable;

import java.util.List;

public class UserDao extends BaseDao<User> {

  public static final String TAG = UserDao.class.getName();

  private static final String TABLE_NAME = "user";

  @Override
  public void createTable(SQLiteDatabase db) {
    CREATE_TABLE(TABLE_NAME, "user_id INTEGER", "email TEXT", "name TEXT", "firebase_id TEXT",
        "google_id TEXT", "facebook_id TEXT", "notify_birthday INTEGER", "sos_phone TEXT", "human_cards INTEGER",
        "animal_cards INTEGER", "created_at TEXT", "deleted INTEGER", "updated_at TEXT", "secret_id INTEGER PRIMARY KEY", "hide_ads NUMBER")
        .execute(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only a jump from exactly version 2 to 3 rebuilds the table, discarding every stored user;
    // any other version pair leaves it as it is.
    if (oldVersion == 2 && newVersion == 3) {
      DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
      createTable(db);
    }
  }

  @Override
  public long insertItem(User item) {
    super.insertItem(item);
    // CONFLICT_REPLACE swaps out an existing row with the same secret_id instead of failing.
    return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
  }

  @Override
  public Observable<User> getItem(String id) {
    return null;
  }

  @Override
  public Observable<List<User>> getItems() {
    return null;
  }

  public Observable<User> getUser() {
    return query(SELECT("*").FROM(TABLE_NAME).LIMIT("1"))
        .run()
        .mapToList(UserMapper.MAPPER)
        .map(list -> {
          // An empty table makes the stream emit null rather than completing empty.
          if (list == null || list.size() == 0) {
            return null;
          } else {
            return list.get(0);
          }
        });
  }

}
