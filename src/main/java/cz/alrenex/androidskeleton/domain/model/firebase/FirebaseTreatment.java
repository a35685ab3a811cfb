package cz.alrenex.androidskeleton.domain.model.firebase;

import com.google.firebase.database.IgnoreExtraProperties;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.files.CardDateConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys in the stored record that have no matching public field are skipped instead of failing the
 * mapping.
 */
@IgnoreExtraProperties
public class FirebaseTreatment {
    public static final String TAG = FirebaseTreatment.class.getName();

    public String dateExpire;
    public String dateStart;
    public String name;
    public int illnessId;
    public int notify;
    public String cause;
    public String repeatDaysInWeekCount;
    public boolean repeatEveryDay;
    public int repeatEveryXDay;
    public int treatmentType;
    public int foodType;
    public int type;

    /**
     * Null when the source Treatment had no dosage list; an empty list stays empty.
     */
    public List<FirebaseDosage> dosages;

    public String createdAt;
    public String updatedAt;
    public boolean deleted;

    /**
     * Firebase needs this public no-argument constructor to create the object when reading
     * records.
     */
    public FirebaseTreatment() {}

    public static FirebaseTreatment fromTreatment(Treatment model, CardDateConverter cardDateConverter) {
        FirebaseTreatment firebaseTreatment = new FirebaseTreatment();

        copyDefault(firebaseTreatment, model, cardDateConverter);

        firebaseTreatment.dateExpire = cardDateConverter.formatDate(model.getDateExpire());
        firebaseTreatment.dateStart = cardDateConverter.formatDate(model.getDateStart());
        firebaseTreatment.name = model.getName();
        firebaseTreatment.illnessId = model.getIllnessId();
        firebaseTreatment.notify = model.getNotify();
        firebaseTreatment.repeatDaysInWeekCount = model.getRepeatDaysInWeekCount();
        firebaseTreatment.repeatEveryDay = model.isRepeatEveryDay();
        firebaseTreatment.repeatEveryXDay = model.getRepeatEveryXDay();
        firebaseTreatment.treatmentType = model.getTreatmentType();
        firebaseTreatment.foodType = model.getFoodType();
        firebaseTreatment.type = model.getType();

        // A null dosage list stays null instead of becoming an empty list, so a round trip keeps
        // the difference.
        if (model.getDosages() != null) {
            List<FirebaseDosage> list = new ArrayList<>();

            for (Dosage item : model.getDosages()) {
                list.add(FirebaseDosage.fromDosage(item, cardDateConverter));
            }
            firebaseTreatment.dosages = list;
        }

        firebaseTreatment.cause = model.getCause();
        
        return firebaseTreatment;
    }

    public Treatment toTreatment(CardDateConverter cardDateConverter) {
        Treatment treatment = new Treatment();

        parseDefaults(this, treatment, cardDateConverter);

        treatment.setDateExpire(cardDateConverter.parseDate(dateExpire));
        treatment.setDateStart(cardDateConverter.parseDate(dateStart));
        treatment.setName(name);
        treatment.setIllnessId(illnessId);
        treatment.setNotify(notify);

        treatment.setRepeatDaysInWeekCount(repeatDaysInWeekCount);
        treatment.setRepeatEveryDay(repeatEveryDay);
        treatment.setRepeatEveryXDay(repeatEveryXDay);
        treatment.setTreatmentType(treatmentType);
        treatment.setFoodType(foodType);
        treatment.setType(type);

        // When the record has no dosages the setter is skipped, leaving whatever Treatment's
        // constructor gives.
        if (dosages != null) {
            List<Dosage> list = new ArrayList<>();

            for (FirebaseDosage item : dosages) {
                list.add(item.toDosage(cardDateConverter));
            }

            treatment.setDosages(list);
        }

        treatment.setCause(cause);

        return treatment;
    }

    /**
     * Fills the fields shared through DbEntity. It is generic over the source entity, but the
     * target is always a FirebaseTreatment.
     */
    static <R extends DbEntity> void copyDefault(FirebaseTreatment firebaseModel, R model, CardDateConverter cardDateConverter) {
        firebaseModel.createdAt = cardDateConverter.formatDateAlt(model.getCreatedAt());
        firebaseModel.updatedAt = cardDateConverter.formatDateAlt(model.getUpdatedAt());
        firebaseModel.deleted = model.isDeleted();
    }

    <R extends DbEntity> void parseDefaults(FirebaseTreatment firebaseItem, R item, CardDateConverter cardDateConverter) {
        // Called from toTreatment with this as firebaseItem, so it reads the same instance it
        // belongs to.
        item.setUpdatedAt(cardDateConverter.parseDateAlt(firebaseItem.updatedAt));
        item.setCreatedAt(cardDateConverter.parseDateAlt(firebaseItem.createdAt));
        item.setDeleted(firebaseItem.deleted);
    }

}
