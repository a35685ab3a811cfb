/*
 * Persists cards in the "card" table with a text _id key through the sqlbrite DAO base class.
 * Reads are live query observables mapped by CardMapper.MAPPER. getItem and getItems turn a zero
 * birth-date timestamp into null. Writes come in two forms: full-row updates built from
 * card.contentValues(), and partial updates built with CardMapper.contentValues() that change only
 * the named columns. Deleting is soft: the row stays, its deleted flag is set, and the count and
 * id queries skip it by filtering on deleted = 0.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.exception.NoItemDeletedException;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.CardMapper;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.NotificationSettings;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

import rx.Observable;

import java.util.Date;
import java.util.List;

public class CardDao extends BaseDao<Card> {

    public static final String TABLE_NAME = "card";
    public static final String TAG = CardDao.class.getName();

    @Override
    public void createTable(final SQLiteDatabase database) {
        // notify_enabled defaults to 1, so a row inserted without that column has notifications
        // enabled.
        CREATE_TABLE(TABLE_NAME, DbEntity.baseCreateTable(),
                    "_id TEXT PRIMARY KEY",
                    "email TEXT",
                    "name TEXT",
                    "nationality INTEGER",
                    "weight NUMBER",
                    "height INTEGER",
                    "birth_date TEXT",
                    "type INTEGER",
                    "gender TEXT",
                    "phone TEXT",
                    "notify_email INTEGER",
                    "notify_enabled INTEGER DEFAULT 1",
                    "notify_sms INTEGER",
                    "insurance TEXT",
                    "insurance_image TEXT",
                    "blood_group TEXT",
                    "photo TEXT")
            .execute(database);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database,
                          int oldVersion,
                          final int newVersion) {
        // The table is rebuilt only on an upgrade from exactly 2 to 3. Any other pair, including 1
        // to 3, leaves the existing table and its rows as they are.
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(database);
            createTable(database);
        }
    }

    @Override
    public long insertItem(Card item) {
        // The super call stamps updatedAt before contentValues() is built, so the stored row
        // carries the new time. CONFLICT_REPLACE overwrites a card that has the same _id.
        super.insertItem(item);
        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Observable<Card> getItem(String id) {
        // LIMIT 1 keeps the result to at most one card. The doOnNext below runs on every
        // re-emission of the live query.
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("_id = ?")
                        .ORDER_BY("_id")
                        .LIMIT("1")
        ).args(id).run().mapToOne(CardMapper.MAPPER).doOnNext(card -> {
            // a zero timestamp stands for an unset birth date
            if (card.getBirthDate().getTime() == 0)
                card.setBirthDate(null);
        });
    }

    @Override
    public Observable<List<Card>> getItems() {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .ORDER_BY("_id")
        ).run().mapToList(CardMapper.MAPPER).doOnNext(cards -> {
            // This applies the same zero-to-null birth-date rule as getItem to each card in the
            // list.
            for (Card card : cards) {
                if (card.getBirthDate().getTime() == 0)
                    card.setBirthDate(null);
            }
        });
    }

    /**
     * Rewrites every column of the row and returns the number of rows changed, which is 0 when no
     * card has that _id.
     */
    public long updateItem(Card card) {
        return db.update(TABLE_NAME,
                card.contentValues(),
                "_id = ?",
                new String[] {
                        card.getId()
                });
    }

    public Observable<Long> storeItem(final Card card) {
        return insert(TABLE_NAME, card.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Observable<Integer> makeActiveInsurance(final String cardId, final int insuranceId) {
        return Observable.create(emitter -> {
            // Only the insurance column is written. The insuranceId is emitted whether or not a
            // row matched.
            db.update(TABLE_NAME,
                    CardMapper.contentValues()
                            .insurance(insuranceId)
                            .build(),
                    "_id = ?",
                    new String[] {cardId});
            emitter.onNext(insuranceId);
            emitter.onCompleted();
        });
    }

    public Observable<Card> deleteCard(Card card) {
        return Observable.create(emitter -> {
            // The row is kept with deleted set and a new updatedAt, so queries that filter on
            // deleted = 0 stop returning it.
            card.setDeleted(true);
            card.setUpdatedAt(new Date());
            // updateItem returning 0 means no card had this _id, and that case is reported as
            // NoItemDeletedException.
            if (updateItem(card) > 0) {
                emitter.onNext(card);
            } else {
                emitter.onError(new NoItemDeletedException());
            }
            emitter.onCompleted();
        });
    }

    public Observable<NotificationSettings> saveNotificationSettings(final String cardId,
                                                              final NotificationSettings settings) {
        // Loads the card once (its write runs the live query again) so that the full row is
        // rewritten with only the notification fields changed.
        return getItem(cardId).first().flatMap(card -> Observable.create(emitter -> {
            card.setEmail(settings.getEmail());
            card.setPhone(settings.getPhone());
            card.setNotifyEmail(settings.isEmailNotification());
            card.setNotifySms(settings.isSmsNotification());
            card.setNotifyEnabled(settings.isNotificationEnabled());

            db.update(TABLE_NAME,
                    card.contentValues(),
                    "_id = ?",
                    new String[] {cardId});

            // Emits the settings that were passed in, not the updated card.
            emitter.onNext(settings);
            emitter.onCompleted();
        }));
    }

    public Observable<Object> updateUpdatedAt(final String cardId) {
        return Observable.create(emitter -> {
            // Only the updated_at column changes, so the other fields of the card keep their
            // stored values.
            db.update(TABLE_NAME,
                    CardMapper.contentValues()
                            .updatedAt(new Date())
                            .build(),
                    "_id = ?",
                    new String[] {cardId});
            emitter.onNext(cardId);
            emitter.onCompleted();
        });
    }

    public Observable<ImageUploadResponse> updateInsuranceImage(
            final String cardId, ImageUploadResponse response) {
        return Observable.create(emitter -> {
            // A null public id clears the insurance_image column. Any other value is stored as the
            // new image reference.
            if (response.getPublicId() == null) {
                db.update(TABLE_NAME,
                        CardMapper.contentValues()
                                .insuranceImageAsNull()
                                .build(),
                        "_id = ?",
                        new String[] {cardId});
            } else {
                db.update(TABLE_NAME,
                        CardMapper.contentValues()
                                .insuranceImage(response.getPublicId())
                                .build(),
                        "_id = ?",
                        new String[] {cardId});
            }

            emitter.onNext(response);
            emitter.onCompleted();
        });
    }

    /**
     * count(*) always returns one row, so column 0 is read directly. For example, three cards of
     * type 2 with one marked deleted give 2.
     */
    public Observable<Integer> getCardTypesCount(int type) {
        return query(
                SELECT("count(*)")
                        .FROM(TABLE_NAME)
                        .WHERE("type = ? AND deleted = 0")
        ).args(String.valueOf(type))
                .run()
                .mapToOne((Cursor cursor) ->
                        cursor.getInt(0));
    }

    /**
     * The deleted column is selected as well, but only column 0, the _id, goes into the list.
     */
    public Observable<List<String>> getItemsIds() {
        return query(
                SELECT("_id, deleted")
                        .FROM(TABLE_NAME)
                        .WHERE("deleted = 0")
                        .ORDER_BY("_id")
        ).run().mapToList((Cursor cursor) -> cursor.getString(0));
    }

    /**
     * Unlike getItems, this keeps zero birth dates as they are stored and does not filter out
     * deleted cards.
     */
    public Observable<List<Card>> getBirthdays() {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .ORDER_BY("_id")
        ).run().mapToList(CardMapper.MAPPER);
    }

    /**
     * Matches cards whose insurance_image or photo value begins with "file". Cards marked deleted
     * are included.
     */
    public Observable<List<Card>> getCardsWithoutUploadedPhoto() {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("insurance_image LIKE 'file%' OR " +
                                "photo LIKE 'file%'")
        ).run().mapToList(CardMapper.MAPPER);
    }
}
