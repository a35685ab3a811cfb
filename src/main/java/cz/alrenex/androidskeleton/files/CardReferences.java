/*
 * Builds DatabaseReference paths from fixed node names; nothing is read or written here. Each
 * method only returns a path for the caller to listen on or write to. The references build on one
 * another: cardRef builds on cardsReference, and the treatment, visit and record paths build on
 * cardRef. So a node name is changed in one place.
 */
package cz.alrenex.androidskeleton.files;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import cz.alrenex.androidskeleton.repository.SessionStore;

/**
 * Where each piece of the health data lives in the Firebase database. A card keeps its treatments,
 * visits and records as children ("cards/{card}/treatments/{id}" ...); the user's list of card ids
 * is under "users/{user}/cards", doctors under "contacts/{doctor}" and the doctor-to-card links
 * under "contactsInCards/{card}/{key}". user is the signed-in user's id; it is read from the
 * session when this is built and set again after every sign-in.
 */
public class CardReferences {
    public static final String TAG = CardReferences.class.getName();

    private final FirebaseDatabase database;
    /**
     * Public and mutable, and usersCardsRef reads it on every call. A reference built before it
     * changes still points at the old value.
     */
    public String user;

    public CardReferences(FirebaseDatabase database, SessionStore sessionStore) {
        this.database = database;
        this.user = sessionStore.getRefreshToken();
    }

    public DatabaseReference cardsReference() {
        return database.getReference("cards");
    }

    public DatabaseReference cardRef(String cardId) {
        return cardsReference().child(cardId);
    }

    /**
     * The card node itself: its "updatedAt" child is what the live listeners of other devices see
     * change.
     */
    public DatabaseReference hotDataReference(String cardId) {
        return cardRef(cardId);
    }

    public DatabaseReference usersCardsRef() {
        return database.getReference("users").child(user).child("cards");
    }

    public DatabaseReference contactsRef(String doctorId) {
        return database.getReference("contacts").child(doctorId);
    }

    public DatabaseReference contactsInCardsRef() {
        return database.getReference("contactsInCards");
    }

    /**
     * Returns the same path as contactsInCardsRef; it is a second name for the same node.
     */
    public DatabaseReference doctorsInCardReference() {
        return contactsInCardsRef();
    }

    public DatabaseReference contactInCardRef(String cardId) {
        return contactsInCardsRef().child(cardId);
    }

    /**
     * For example, cardId c1 and treatmentId t1 give cards/c1/treatments/t1.
     */
    public DatabaseReference treatmentsRef(String cardId, String treatmentId) {
        return cardRef(cardId).child("treatments").child(treatmentId);
    }

    public DatabaseReference visitsRef(String cardId, String visitId) {
        return cardRef(cardId).child("visits").child(visitId);
    }

    public DatabaseReference recordsRef(String cardId, String recordId) {
        return cardRef(cardId).child("records").child(recordId);
    }
}
