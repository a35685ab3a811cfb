/*
 * Writes one card and one child of each kind through CardReferences into the Firebase database. It
 * then reads the card node back as a single DataSnapshot and hands it to CardRepository.loadCard,
 * which must rebuild the Card, its child lists and every date. The same CardDateConverter serves
 * the writing side (the FirebaseCard, FirebaseDoctorVisit, FirebaseRecord and FirebaseTreatment
 * builders) and the reading side, so a date survives only if both apply its formats the same way.
 * The read helper depends on the database delivering the snapshot before it returns.
 */
package cz.alrenex.androidskeleton.files;

import android.app.Application;
import android.content.Context;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseCard;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseDoctorVisit;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseRecord;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseTreatment;
import cz.alrenex.androidskeleton.repository.SessionPreferences;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.ISODateTimeFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A card written to the Firebase database stand-in where CardReferences puts it (the card node,
 * its visits, records and treatments as children) reads back through CardRepository as one Card,
 * every date through the CardDateConverter formats the app builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardRepositoryTest {

    /**
     * Builds the database references that every write and every read here goes through, so the
     * test and the repository agree on where each node lives.
     */
    private CardReferences references;
    private CardDateConverter converter;
    private CardRepository repository;

    @Before
    public void setUp() {
        // as App.onCreate: the time zone data of joda-time-android
        JodaTimeAndroid.init(RuntimeEnvironment.getApplication());
        // CardReferences takes the session preferences along with the database; here they come
        // from the "settings" preferences file of the test application.
        SessionPreferences session = new SessionPreferences(RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE));
        references = new CardReferences(FirebaseDatabase.getInstance(), session);
        // the formatters of AppModule2, in NetModule's order
        converter = new CardDateConverter(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"),
                ISODateTimeFormat.dateTime(), DateTimeFormat.forPattern("yyyy-MM-dd"));
        // The repository gets the very converter the writes used, so stored date strings are
        // parsed with the formats that produced them.
        repository = new CardRepository(converter);
    }

    @Test
    public void cardWithItsChildrenReadsBackAsOneCard() {
        // GregorianCalendar months are zero-based, and the unset hour and minute fields are zero,
        // so the birth date falls at midnight of its day.
        Date birth = new GregorianCalendar(1984, 4, 17).getTime();
        Date visitDate = new GregorianCalendar(2026, 0, 12, 9, 30).getTime();
        // This value has a millisecond part (the trailing 123), so it can only be equal after the
        // round trip if its stored format keeps milliseconds. The visit date, in contrast, is
        // whole minutes.
        Date updated = new Date(1765700000123L);

        Card card = new Card();
        card.setName("Jana");
        card.setBirthDate(birth);
        card.setUpdatedAt(updated);
        // Each write uses a fixed key, and none of the models is given an id, so the reader must
        // turn these keys into the ids asserted below.
        references.cardRef("card7").setValue(FirebaseCard.fromCard(card, converter));

        DoctorVisit visit = new DoctorVisit();
        visit.setName("dentist");
        visit.setDate(visitDate);
        references.visitsRef("card7", "visit1").setValue(FirebaseDoctorVisit.fromDoctorVisit(visit, converter));

        Record record = new Record();
        record.setName("tetanus");
        record.setType(2);
        record.setDate(visitDate);
        record.setNotificationDate(updated);
        references.recordsRef("card7", "rec1").setValue(FirebaseRecord.fromRecord(record, converter));

        Treatment treatment = new Treatment();
        treatment.setName("ibuprofen");
        references.treatmentsRef("card7", "tr1").setValue(FirebaseTreatment.fromTreatment(treatment, converter));

        // Blocks on the emission; single() fails unless loadCard emits exactly one value for the
        // snapshot.
        Card read = repository.loadCard(read("card7")).toBlocking().single();

        assertEquals("card7", read.getId());
        assertEquals("Jana", read.getName());
        assertEquals(birth, read.getBirthDate());
        assertEquals(updated, read.getUpdatedAt());

        assertEquals(1, read.getVisits().size());
        DoctorVisit readVisit = read.getVisits().get(0);
        assertEquals("visit1", readVisit.getId());
        // The visit had no card id set before writing, so this value has to come from the parent
        // card's key during the read.
        assertEquals("card7", readVisit.getCardId());
        assertEquals("dentist", readVisit.getName());
        assertEquals(visitDate, readVisit.getDate());

        assertEquals(1, read.getRecords().size());
        Record readRecord = read.getRecords().get(0);
        assertEquals("rec1", readRecord.getId());
        assertEquals("card7", readRecord.getCard());
        assertEquals(2, readRecord.getType());
        assertEquals(visitDate, readRecord.getDate());
        assertEquals(updated, readRecord.getNotificationDate());

        assertEquals(1, read.getTreatments().size());
        assertEquals("tr1", read.getTreatments().get(0).getId());
        assertEquals("card7", read.getTreatments().get(0).getCard());

        // a card node with no children has no lists; an absent node gives no card
        references.cardRef("card8").setValue(FirebaseCard.fromCard(card, converter));
        Card bare = repository.loadCard(read("card8")).toBlocking().single();
        // Without child nodes the repository leaves both lists null rather than empty, so callers
        // must check for null before iterating.
        assertNull(bare.getVisits());
        assertNull(bare.getRecords());
        // The card9 node was never written; for a snapshot without a value loadCard emits null
        // rather than failing or emitting nothing.
        assertNull(repository.loadCard(read("card9")).toBlocking().single());
    }

    /**
     * Registers a single-value listener on the card node and returns the snapshot stored by then.
     */
    private DataSnapshot read(String cardId) {
        // A one-slot array lets the anonymous listener hand its result out, since a captured local
        // variable cannot be reassigned.
        DataSnapshot[] result = new DataSnapshot[1];
        references.cardRef(cardId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                result[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read is rethrown as an exception, so the test fails at once instead
                // of continuing with a null snapshot.
                throw databaseError.toException();
            }
        });
        // This is still null if the listener has not run, so the assertions rely on the value
        // being delivered inside addListenerForSingleValueEvent.
        return result[0];
    }
}
