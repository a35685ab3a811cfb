package cz.alrenex.androidskeleton.domain.model.firebase;

import com.google.firebase.database.IgnoreExtraProperties;

import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Dosage;

@IgnoreExtraProperties
public class FirebaseDosage {

    public static final String TAG = FirebaseDosage.class.getName();

    /**
     * Kept as given, next to timeInMinutes. Neither conversion derives one from the other, so
     * callers keep them consistent.
     */
    public String time;

    public String amount;

    /**
     * Copied unchanged in both directions; no range is checked here.
     */
    public int day;

    public String treatment;

    public int timeInMinutes;

    public String createdAt;

    public String updatedAt;

    public boolean deleted;

    public static FirebaseDosage fromDosage(Dosage dosage, CardDateConverter dateConverter) {
        FirebaseDosage firebaseTreatment = new FirebaseDosage();
        copyDefault(firebaseTreatment,dosage, dateConverter);
        firebaseTreatment.time = dosage.getTime();
        firebaseTreatment.amount = dosage.getAmount();
        firebaseTreatment.day = dosage.getDay();
        firebaseTreatment.treatment = dosage.getTreatment();
        firebaseTreatment.timeInMinutes = dosage.getTimeInMinutes();
        return firebaseTreatment;
    }

    public Dosage toDosage(CardDateConverter dateConverter) {
        Dosage dosage = new Dosage();
        // Passes this as the source, so the shared fields come from this object.
        parseDefaults(this,dosage, dateConverter);
        dosage.setAmount(amount);
        dosage.setTreatment(treatment);
        dosage.setDay(day);
        dosage.setTime(time);
        dosage.setTimeInMinutes(timeInMinutes);
        return dosage;
    }

    /**
     * Same timestamp and deleted handling as the other conversion classes: formatDateAlt on the
     * way out, parseDateAlt on the way back.
     */
    static <R extends DbEntity> void copyDefault(FirebaseDosage firebaseTreatment, R entity, CardDateConverter dateConverter) {
        firebaseTreatment.createdAt = dateConverter.formatDateAlt(entity.getCreatedAt());
        firebaseTreatment.updatedAt = dateConverter.formatDateAlt(entity.getUpdatedAt());
        firebaseTreatment.deleted  = entity.isDeleted();
    }



    <R extends DbEntity> void parseDefaults(FirebaseDosage firebaseTreatment, R entity, CardDateConverter dateConverter) {
        entity.setUpdatedAt(dateConverter.parseDateAlt(firebaseTreatment.updatedAt));
        entity.setCreatedAt(dateConverter.parseDateAlt(firebaseTreatment.createdAt));
        entity.setDeleted(firebaseTreatment.deleted);
    }
}
