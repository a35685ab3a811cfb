package cz.alrenex.androidskeleton.domain.model.firebase;

import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Doctor;

public class FirebaseDoctor {

    public static final String TAG = FirebaseDoctor.class.getName();

    public String name;

    public String specialization;

    public String phone;

    public String email;

    public String openingHoursImage;

    public String createdAt;

    public String updatedAt;

    public boolean deleted;

    public static FirebaseDoctor fromDoctorVisit(Doctor doctor, CardDateConverter dateConverter) {
        FirebaseDoctor firebaseDoctor = new FirebaseDoctor();
        copyDefault(firebaseDoctor, doctor, dateConverter);
        firebaseDoctor.name = doctor.getName();
        firebaseDoctor.specialization = doctor.getSpecialization();
        firebaseDoctor.phone = doctor.getPhone();
        firebaseDoctor.email = doctor.getEmail();
        firebaseDoctor.openingHoursImage = doctor.getWorkingTime();
        return firebaseDoctor;
    }

    public Doctor toDoctorVisit(CardDateConverter dateConverter) {
        Doctor doctor = new Doctor();
        // Passes this as the source for the shared fields.
        parseDefaults(this, doctor, dateConverter);
        doctor.setName(name);
        doctor.setSpecialization(specialization);
        doctor.setPhone(phone);
        doctor.setEmail(email);
        doctor.setWorkingTime(openingHoursImage);
        return doctor;
    }

    /**
     * Shared by both directions: timestamps go through formatDateAlt, and the deleted flag is
     * copied as is.
     */
    static <R extends DbEntity> void copyDefault(FirebaseDoctor firebaseDoctor, R entity, CardDateConverter dateConverter) {
        firebaseDoctor.createdAt = dateConverter.formatDateAlt(entity.getCreatedAt());
        firebaseDoctor.updatedAt = dateConverter.formatDateAlt(entity.getUpdatedAt());
        firebaseDoctor.deleted = entity.isDeleted();
    }



    <R extends DbEntity> void parseDefaults(FirebaseDoctor firebaseDoctor, R entity, CardDateConverter dateConverter) {
        entity.setUpdatedAt(dateConverter.parseDateAlt(firebaseDoctor.updatedAt));
        entity.setCreatedAt(dateConverter.parseDateAlt(firebaseDoctor.createdAt));
        entity.setDeleted(firebaseDoctor.deleted);
    }
}
