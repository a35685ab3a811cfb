package cz.alrenex.androidskeleton.domain.model.firebase;

import com.google.firebase.database.IgnoreExtraProperties;

import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

@IgnoreExtraProperties
public class FirebaseDoctorVisit {

    public static final String TAG = FirebaseDoctorVisit.class.getName();

    public String id;

    public String date;

    public String name;

    public String label;

    /**
     * Formatted with the same formatDate as date, so both are read back with parseDate.
     */
    public String notifyAt;

    public String openingHoursImage;

    public String contactId;

    /**
     * Copied unchanged in both directions.
     */
    public int notificationIndex;

    public String createdAt;

    public String updatedAt;

    public boolean deleted;

    public static FirebaseDoctorVisit fromDoctorVisit(DoctorVisit doctorVisit, CardDateConverter dateConverter) {
        FirebaseDoctorVisit firebaseDoctorVisit = new FirebaseDoctorVisit();
        copyDefault(firebaseDoctorVisit, doctorVisit, dateConverter);
        firebaseDoctorVisit.date = dateConverter.formatDate(doctorVisit.getDate());
        firebaseDoctorVisit.name = doctorVisit.getName();
        firebaseDoctorVisit.label = doctorVisit.getLabel();
        firebaseDoctorVisit.notifyAt = dateConverter.formatDate(doctorVisit.getNotifyAt());
        firebaseDoctorVisit.openingHoursImage = doctorVisit.getOpeningHoursImage();
        firebaseDoctorVisit.contactId = doctorVisit.getContactId();
        firebaseDoctorVisit.notificationIndex = doctorVisit.getNotificationIndex();
        return firebaseDoctorVisit;
    }

    /**
     * Each parse mirrors the format used on the way out: date and notifyAt use parseDate, and the
     * timestamps in parseDefaults use parseDateAlt.
     */
    public DoctorVisit toDoctorVisit(CardDateConverter dateConverter) {
        DoctorVisit doctorVisit = new DoctorVisit();
        parseDefaults(this, doctorVisit, dateConverter);
        doctorVisit.setId(id);
        doctorVisit.setDate(dateConverter.parseDate(date));
        doctorVisit.setName(name);
        doctorVisit.setLabel(label);
        doctorVisit.setNotifyAt(dateConverter.parseDate(notifyAt));
        doctorVisit.setOpeningHoursImage(openingHoursImage);
        doctorVisit.setContactId(contactId);
        doctorVisit.setNotificationIndex(notificationIndex);
        return doctorVisit;
    }

    static <R extends DbEntity> void copyDefault(FirebaseDoctorVisit firebaseDoctorVisit, R entity, CardDateConverter dateConverter) {
        firebaseDoctorVisit.createdAt = dateConverter.formatDateAlt(entity.getCreatedAt());
        firebaseDoctorVisit.updatedAt = dateConverter.formatDateAlt(entity.getUpdatedAt());
        firebaseDoctorVisit.deleted = entity.isDeleted();
    }

    <R extends DbEntity> void parseDefaults(FirebaseDoctorVisit firebaseDoctorVisit, R entity, CardDateConverter dateConverter) {
        entity.setUpdatedAt(dateConverter.parseDateAlt(firebaseDoctorVisit.updatedAt));
        entity.setCreatedAt(dateConverter.parseDateAlt(firebaseDoctorVisit.createdAt));
        entity.setDeleted(firebaseDoctorVisit.deleted);
    }
}
