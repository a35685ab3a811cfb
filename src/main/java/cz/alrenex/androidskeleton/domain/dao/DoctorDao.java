/*
 * Stores doctors in the "doctor" SQLite table and reads them back as RxJava streams, attaching to
 * each doctor the cards linked to it. Read queries are built with the base query helpers and
 * mapped with DoctorMapper. Each result then goes through injectDependencies, which gets link rows
 * from DoctorInCardDao, turns their card ids into a quoted IN list and queries the "card" table.
 * Card-based reads run the other way: link rows give doctor ids, and those ids select the doctors.
 * Inserts replace any existing row with the same _id.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.CardMapper;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.domain.model.DoctorMapper;
import cz.alrenex.androidskeleton.utils.ListUtils;
import cz.alrenex.androidskeleton.utils.functions.Mapper;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class DoctorDao extends BaseDao<Doctor> {

    public static final String TAG = DoctorDao.class.getName();

    public static final String TABLE_NAME = "doctor";

    private final DoctorInCardDao doctorInCardDao;

    public DoctorDao(final DoctorInCardDao doctorInCardDao) {
        this.doctorInCardDao = doctorInCardDao;
    }

    @Override public void createTable(final SQLiteDatabase db) {
        CREATE_TABLE(
            TABLE_NAME,
            DbEntity.baseCreateTable(),
            "_id TEXT PRIMARY KEY", "name TEXT", "specialization TEXT", "phone TEXT", "email TEXT", "image TEXT"
            ).execute(db);
    }

    @Override public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Only the upgrade from version 2 to 3 is handled, by dropping and recreating the table,
        // so stored doctors are lost then; any other version pair leaves the table as it is.
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override public long insertItem(final Doctor item) {
        // The base insert runs first, then the row is written with CONFLICT_REPLACE;
        // SQLiteDatabase.insert returns the row id, or -1 on error.
        super.insertItem(item);

        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override public Observable<Doctor> getItem(final String id) {
        // Emits the single doctor matching the id, then swaps it for a copy whose cards have been
        // loaded through injectDependencies.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("_id = ?").ORDER_BY("_id")).args(id).run()
            .mapToOne(DoctorMapper.MAPPER)
            .flatMap(it -> injectDependencies(it));
    }

    @Override public Observable<List<Doctor>> getItems() {
        return query(SELECT("*").FROM(TABLE_NAME).ORDER_BY("_id"))
            .run()
            .mapToList(DoctorMapper.MAPPER)
            .flatMap(it -> injectDependencies(it));
    }

    public Observable<List<Doctor>> getItemsForCard(final String cardId) {
        // The link rows for the card give a list of doctor ids such as ("d1", "d2"). getItemsIn
        // loads those doctors, and then each doctor gets its own cards.
        return doctorInCardDao.getItemsForCard(cardId)
            .map(list -> transformToString(list, DoctorInCard::getDoctor))
            .flatMap(this::getItemsIn)
            .flatMap(it -> injectDependencies(it));
    }

    public Observable<List<Long>> save(final List<Doctor> items) {
        // If ListUtils.isEmpty reports the list empty, an empty list is streamed instead, so
        // toList still emits an empty list of row ids.
        final List<Doctor> toStore = ListUtils.isEmpty(items) ? new ArrayList<>() : items;
        return Observable.from(toStore)
            .flatMap(this::storeItem)
            .toList();
    }

    public Observable<Long> storeItem(final Doctor item) {
        return insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Observable<Long> updateItem(final Doctor item) {
        return Observable.create(subscriber -> {
            // Emits how many rows were changed, cast to long; this is 0 when no stored doctor has
            // the item's id.
            subscriber.onNext((long) db.update(TABLE_NAME, item.contentValues(), "_id = ?", new String[]{item.getId()}));
            subscriber.onCompleted();
        });
    }

    public Observable<Doctor> delete(final Doctor it) {
        return Observable.create(subscriber -> {
            db.delete(TABLE_NAME, "_id = ?", new String[]{it.getId()});
            // Emits the doctor that was passed in, whatever the delete affected, so callers get
            // the same object back.
            subscriber.onNext(it);
            subscriber.onCompleted();
        });
    }

    private Observable<List<Doctor>> injectDependencies(final List<Doctor> items) {
        return injectDependencies(Observable.from(items)).toList();
    }

    private Observable<List<Card>> getCardsForDoctor(final String doctorId) {
        return doctorInCardDao.getItemsForDoctor(doctorId)
            .map(list -> transformToString(list, DoctorInCard::getCardId))
            .flatMap(this::getCardsItemsIn);
    }

    final Observable<List<Card>> getCardsItemsIn(final String args) {
        // args is put straight into the SQL and must be a parenthesised list as built by
        // transformToString.
        return query(SELECT("*").FROM("card").WHERE("_id IN " + args).ORDER_BY("_id"))
            .run()
            .mapToList(CardMapper.MAPPER);
    }

    final Observable<List<Doctor>> getItemsIn(final String args) {
        return query(SELECT("*").FROM(DoctorDao.TABLE_NAME).WHERE("_id IN " + args).ORDER_BY("_id"))
            .run()
            .mapToList(DoctorMapper.MAPPER);
    }

    // Builds a quoted, comma separated SQL list like ("a", "b") from the mapped values
    private String transformToString(final List<DoctorInCard> list, final Mapper<DoctorInCard, String> mapper) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (DoctorInCard it : list) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }
            // Embedded quotes are doubled, so the id ab"c becomes "ab""c"; the ids x and y give
            // "x", "y".
            stringBuilder.append('\"').append(String.valueOf(mapper.call(it)).replace("\"", "\"\"")).append('\"');
        }
        // The parentheses are added at the end, so an empty list gives "()".
        stringBuilder.insert(0, '(').append(")");

        return stringBuilder.toString();
    }

    //region Dependencies
    private Observable<Doctor> injectDependencies(final Observable<Doctor> observable) {
        // For each doctor, getCardsForDoctor loads the linked cards. The combiner sets them on the
        // same doctor object and returns it.
        return observable.flatMap(doctor -> injectDependency(doctor, getCardsForDoctor(doctor.getId()),
            (it, cards) -> {
                it.setCards(cards);
                return it;
            }
        ));
    }

    private Observable<Doctor> injectDependencies(final Doctor item) {
        return injectDependencies(Observable.just(item));
    }
    //endregion

    public Observable<List<Doctor>> getDoctorsWithoutUplaodedImage() {
        // Selects doctors whose image value starts with "file", with no ordering and without
        // loading their cards.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("image LIKE 'file%'")).run().mapToList(DoctorMapper.MAPPER);
    }
}
