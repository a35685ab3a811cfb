/*
 * Converts a Record to and from a flat object with public fields and string dates. fromRecord
 * copies the shared timestamps and the deleted flag through copyDefault, then the record fields.
 * toRecord reverses the steps with parseDefaults. date and secondDate go through formatDate and
 * parseDate, while notificationDate uses the Alt pair, like createdAt and updatedAt.
 */
package cz.alrenex.androidskeleton.domain.model.firebase;

import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Record;

public class FirebaseRecord extends FirebaseEntity {

    /**
     * Hides FirebaseEntity.TAG with this class's own name.
     */
    public static final String TAG = FirebaseRecord.class.getName();

    public String name;

    public String subname;

    public String date;

    public String secondDate;

    public int type;

    public String reference;

    public String notificationDate;

    public String createdAt;

    public String updatedAt;

    public boolean deleted;

    public static FirebaseRecord fromRecord(Record record, CardDateConverter dateConverter) {
        FirebaseRecord firebaseRecord = new FirebaseRecord();
        copyDefault(firebaseRecord, record, dateConverter);
        firebaseRecord.name = record.getName();
        firebaseRecord.subname = record.getSubname();
        firebaseRecord.date = dateConverter.formatDate(record.getDate());
        firebaseRecord.secondDate = dateConverter.formatDate(record.getSecondDate());
        firebaseRecord.type = record.getType();
        firebaseRecord.reference = record.getReference();
        // Uses formatDateAlt, unlike date and secondDate, so toRecord must read it back with
        // parseDateAlt.
        firebaseRecord.notificationDate = dateConverter.formatDateAlt(record.getNotificationDate());
        return firebaseRecord;
    }

    public Record toRecord(CardDateConverter dateConverter) {
        Record record = new Record();
        parseDefaults(this, record, dateConverter);
        record.setName(name);
        record.setSubname(subname);
        // Each date is parsed with the counterpart of the method that formatted it.
        record.setDate(dateConverter.parseDate(date));
        record.setSecondDate(dateConverter.parseDate(secondDate));
        record.setType(type);
        record.setReference(reference);
        record.setNotificationDate(dateConverter.parseDateAlt(notificationDate));
        return record;
    }

    /**
     * Shared fields: timestamps through formatDateAlt, plus the deleted flag.
     */
    static <R extends DbEntity> void copyDefault(FirebaseRecord firebaseRecord, R entity, CardDateConverter dateConverter) {
        firebaseRecord.createdAt = dateConverter.formatDateAlt(entity.getCreatedAt());
        firebaseRecord.updatedAt = dateConverter.formatDateAlt(entity.getUpdatedAt());
        firebaseRecord.deleted = entity.isDeleted();
    }



    <R extends DbEntity> void parseDefaults(FirebaseRecord firebaseRecord, R entity, CardDateConverter dateConverter) {
        // Reads the shared fields from the object given; toRecord passes this.
        entity.setUpdatedAt(dateConverter.parseDateAlt(firebaseRecord.updatedAt));
        entity.setCreatedAt(dateConverter.parseDateAlt(firebaseRecord.createdAt));
        entity.setDeleted(firebaseRecord.deleted);
    }


}
