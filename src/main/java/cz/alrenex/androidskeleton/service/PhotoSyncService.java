/*
 * GCM network task that uploads images still missing on the server and saves the updated records.
 * onRunTask runs two blocking pipelines in order: first cards without an uploaded photo, then
 * doctors without an uploaded image. Each takes the current list once, flattens it into single
 * items and passes them through helper upload stages. The edits then go to the repositories. The
 * static setters store the upload response's public id on the record, and the delete helpers
 * remove a local file.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.dao.CardDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorDao;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import java.io.File;

import javax.inject.Inject;

public class PhotoSyncService extends com.google.android.gms.gcm.GcmTaskService {
    public static final String TAG = PhotoSyncService.class.getName();
    @Inject HealthRepository2 imageRepository;
    @Inject HealthDataApi doctorImageRepository;
    @Inject ApiService uploader;
    @Inject CardDao cardDao;
    @Inject DoctorDao doctorDao;
    public PhotoSyncService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
    }

    @Override
    public final int onRunTask(com.google.android.gms.gcm.TaskParams taskParams) {
        new StringBuilder("onRunTask() called with: " + "taskParams = [" + taskParams + "]");
        // GcmNetworkManager codes: 2 is RESULT_FAILURE and 0 is RESULT_SUCCESS. An exception from
        // either pipeline leaves the failure code.
        int result = 2;
        try {
            // BlockingObservable.subscribe waits on the task thread until the stream ends and
            // rethrows its error into the catch. The doctor pipeline therefore starts only after
            // the card pipeline finishes.
            rx.observables.BlockingObservable.from(cardDao.getCardsWithoutUploadedPhoto()
                    .first()
                    .flatMap(AlarmListFlattenFunc.getInstance())
                    .flatMap(new PhotoSyncFunc(this))
                    .flatMap(new InsuranceImageSyncFunc(this))
                    .flatMap(card -> imageRepository.editHealthCard((Card) card))
                    .flatMap(new CardSaveFunc(this))).subscribe();
            rx.observables.BlockingObservable.from(doctorDao.getDoctorsWithoutUplaodedImage()
                    .first()
                    .flatMap(CardListFlattenFunc.getInstance())
                    .flatMap(new WorkingTimeSyncFunc(this))
                    .flatMap(doctor -> imageRepository.editHealthDoctor((Doctor) doctor))
                    .flatMap(doctor -> doctorImageRepository.addDoctor((Doctor) doctor))).subscribe();
            result = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Stores the upload's public id as the card's photo.
     */
    static void setCardPhoto(Card card, ImageUploadResponse response) {
        card.setPhoto(response.getPublicId());
    }

    static void deletePhotoFile(File file) {
        // File.delete returns false rather than throwing when the file cannot be removed.
        file.delete();
    }

    static Card afterPhotoUpload(Card card) {
        return card;
    }

    static void setCardInsuranceImage(Card card, ImageUploadResponse response) {
        card.setInsuranceImage(response.getPublicId());
    }

    static void deleteInsuranceFile(File file) {
        file.delete();
    }

    static Card afterInsuranceUpload(Card card) {
        return card;
    }

    /**
     * The doctor's working time field receives the upload's public id.
     */
    static void setDoctorWorkingTime(Doctor doctor, ImageUploadResponse response) {
        doctor.setWorkingTime(response.getPublicId());
    }

    static void deleteDoctorFile(File file) {
        file.delete();
    }

    static Doctor afterDoctorUpload(Doctor doctor) {
        return doctor;
    }
}
