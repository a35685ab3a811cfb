/*
 * Declares the health data calls for cards, doctors and doctor-in-card links, visits, treatments
 * with dosages and alarms, records, notifications, insurances with inspections, medicaments and
 * history. Every method returns an rx Observable, so its work waits for a subscriber, except
 * getAlarm, which returns an Alarm directly, and the void clear. Card keys are mostly Strings, but
 * getAlarms, getInsurance and getAlarmCount take an int card id, so callers must convert between
 * the two forms. Bulk calls such as deleteCards, deleteMedicaments, saveDoctorInCards and
 * addInsurances take a list and emit a list.
 */
package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.domain.model.Inspection;
import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.domain.model.Medicament;
import cz.alrenex.androidskeleton.domain.model.NotificationSettings;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

import rx.Observable;

import java.util.List;

public interface HealthRepository2 {

	Observable<Card> getCard(String codeInput);

	/**
	 * Takes a canceled flag, unlike the no-argument getHealthCards overload declared further down;
	 * both emit the whole list of cards as one item.
	 */
	Observable<List<Card>> getHealthCards(boolean canceled);

	Observable<List<Treatment>> getTreatmentsFor(String cardId);

	/**
	 * Takes the card id as a String, while getAlarmCount further down takes it as an int; both
	 * emit the count as an Integer.
	 */
	Observable<Integer> getAlarmCountFor(String cardId);

	Observable<List<HealthType>> getHealthTypes();

	/**
	 * The search text is a CharSequence, so an editable text value can be passed without first
	 * converting it to a String.
	 */
	Observable<List<Record>> searchRecords(String cardId, CharSequence sequence);

	Observable<Boolean> hasInsurance();

	Observable<HealthNotification> getHealthNotification(String healthNotification);


	Observable<DoctorVisit> getDoctorVisit(String id);

	Observable<List<DoctorInCard>> getDoctorCards(String cardId);

	Observable<List<DoctorInCard>> saveDoctorInCards(List<DoctorInCard> doctorInCards);

	Observable<List<HealthNotification>> getNotificationsFor(String id);

	Observable<List<Card>> getHealthCards();


	Observable<List<Alarm>> getAlarms(int cardId);

	Observable<DoctorVisit> addHealthDoctorVisit(DoctorVisit visit);

	Observable<Integer> addAlarm(Alarm alarm);

	Observable<List<Medicament>> deleteMedicaments(List<Medicament> medicaments);

	/**
	 * A dosage is addressed by three keys: the String card id, then the int treatment id and the
	 * int dosage id.
	 */
	Observable<Dosage> getDosage(String cardId, int treatmentId, int dosageId);

	Observable<List<Card>> deleteCards(List<Card> cards);
	Observable<List<Record>> getRecords(String cardId);

	Observable<Card> editHealthCard(Card card);
	Observable<Card> deleteHealthCard(Card card);

	Observable<HealthNotification> editHealthNotification(HealthNotification model);
	Observable<HealthNotification> addHealthNotification(HealthNotification model);

	/**
	 * Unlike HealthDataApi.saveRecord, which emits the saved Record, this saveRecord emits a list
	 * of HealthNotification.
	 */
	Observable<List<HealthNotification>> saveRecord(Record model);

	Observable<List<HealthNotification>> getTreatmentNotifications(Treatment treatment);

	Observable<List<Card>> getCardList();
	Observable<List<Card>> getCardsAll();

	Observable<List<Doctor>> getDoctorList();

	Observable<List<HealthNotification>> getNotificationsForCard(String cardId);

	Observable<List<Insurance>> getInsuranceList();

	Observable<List<DoctorVisit>> getDoctorVisits(String cardId, boolean deleted);

	Observable<List<Treatment>> getTreatments(String cardId, boolean deleted);

	Observable<Treatment> getTreatment(String treatmet);

	Observable<Record> getRecord(String recordId);

	/**
	 * Deleting a record emits a String, not the deleted record.
	 */
	Observable<String> deleteRecord(Record model);

	/**
	 * Takes a local card id and emits the whole Card.
	 */
	Observable<Card> getHealthCardId(String localCardId);

	Observable<NotificationSettings> updateHealthNotificationSettings(String cardId, NotificationSettings notificationSettings);

	Observable<ImageUploadResponse> saveImage(Card card, ImageUploadResponse response);


	Observable<Card> addHealthCard(Card card);

	/**
	 * The only lookup that returns its value directly instead of through an Observable, so it
	 * completes on the caller's thread before returning.
	 */
	Alarm getAlarm(int id);


	Observable<Doctor> editHealthDoctor(Doctor doctor);
	Observable<List<Doctor>> getDoctorsByName(String doctorId);
	Observable<Doctor> addHealthDoctor(Doctor updated);
	Observable<Treatment> insertTreatment(Treatment treatment);
	Observable<List<Treatment>> getHealthTreatments();

	Observable<Treatment> updateTreatment(Treatment treatment);

	Observable<Integer> updateInsurance(String cardId, int id);

	/**
	 * Emits the alarm's time as a Long.
	 */
	Observable<Long> getAlarmTime(Alarm alarm);
	Observable<Record> addHealthRecord(Record record);

	/**
	 * The record editor saves an edited record under this name; it is the same write as
	 * addHealthRecord.
	 */
	default Observable<Record> updateRecord(Record record) {
		return addHealthRecord(record);
	}

	Observable<List<String>> getHealthTypeNames();

	Observable<List<HealthNotification>> getAllNotifications();

	Observable<DoctorVisit> editHealthDoctorVisit(DoctorVisit doctorVisit);

	Observable<Insurance> getInsurance(int cardId);

	Observable<List<Insurance>> addInsurances(List<Insurance> list);

	Observable<Integer> getAlarmCount(int cardId);

	Observable<List<HealthNotification>> searchNotifications(String idDoctor);

	Observable<List<Inspection>> getInspections(int insuranceId, String inspectionId);

	Observable<List<Inspection>> searchInspections(int insuranceId, String inspectionId, CharSequence text);

	Observable<Treatment> deleteTreatment(Treatment treatment);
	Observable<Doctor> deleteHealthDoctor(Doctor doctor);
	void clear();

	Observable<List<Medicament>> searchMedicaments(CharSequence text);

	/**
	 * The list is typed with ? extends HistoryItem, so a caller can read each entry as a
	 * HistoryItem but cannot add entries to it.
	 */
	Observable<List<? extends HistoryItem>> getHistory(String cardId, int recordId);
}
