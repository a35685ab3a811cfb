/*
 * Declares operations for health cards and their doctors, records, treatments, doctor visits,
 * notification settings and card images, each returned as an rx Observable. A card can be changed
 * three ways: by id through updateCard or replaceCard, or by the card object alone through
 * editCard. Calls scoped to one card, such as getDoctors, updateDoctorVisit,
 * updateNotificationSettings and loadPage, take the card id as a String.
 */
package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.NotificationSettings;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

import rx.Observable;

import java.util.List;

public interface HealthDataApi {
	final String TAG = HealthDataApi.class.getName();

	Observable<List<Card>> getCards();
	Observable<Card> addCard(Card card);
	Observable<Card> updateCard(String id, Card card);
	Observable<Card> replaceCard(String id, Card card);
	Observable<Card> editCard(Card card);

	Observable<Doctor> addDoctor(Doctor doctor);

	Observable<Doctor> editDoctor(Doctor doctor);

	Observable<List<Doctor>> getDoctors(String cardId);

	Observable<Record> addRecord(Record record);

	/**
	 * The family screens save a record under this name; it is the same write as addRecord.
	 */
	default Observable<Record> saveRecord(Record record) {
		return addRecord(record);
	}

	/**
	 * Emits only the record's id as a String, not the record itself.
	 */
	Observable<String> getRecordId(Record record);

	Observable<Treatment> addTreatment(Treatment treatment);

	Observable<Treatment> remove(Treatment treatment);

	Observable<DoctorVisit> addDoctorVisit(DoctorVisit doctorVisit);

	Observable<DoctorVisit> updateDoctorVisit(String cardId, DoctorVisit doctorVisit);


	Observable<ImageUploadResponse> saveCard(Card card, ImageUploadResponse response);

	Observable<NotificationSettings> updateNotificationSettings(String cardId, NotificationSettings notificationSettings);

	Observable<Boolean> loadPage(String cardId, int id);
}
