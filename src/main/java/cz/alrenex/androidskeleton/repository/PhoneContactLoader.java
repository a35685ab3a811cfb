/*
 * Emits at most one PhoneContact, holding only the id and display name from the first row the
 * content resolver returns for the given URI, then completes. It reads the context of the
 * PhoneContactsRepository that builds it; phone and email are filled in later steps.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;


final class PhoneContactLoader implements Observable.OnSubscribe {
    private final PhoneContactsRepository contacts;
    private final Uri uri;

    PhoneContactLoader(PhoneContactsRepository phoneContactsRepository, Uri uri) {
        this.contacts = phoneContactsRepository;
        this.uri = uri;
    }

    @Override
    public final void call(Object obj) {
        PhoneContactsRepository phoneContactsRepository = this.contacts;
        Uri uri = this.uri;
        Subscriber subscriber = (Subscriber)obj;
        Cursor contactCursor = phoneContactsRepository.context.getContentResolver().query(uri, null, null, null, null);
        // A null cursor ends the stream with no item and nothing to close.
        if (contactCursor == null) {
            subscriber.onCompleted();
        } else {
            // An empty cursor also completes with no item; rows after the first are ignored.
            if (contactCursor.moveToFirst()) {
                // A missing _ID column throws here, while the display name column is looked up by
                // its plain name.
                String contactId = contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String displayName = contactCursor.getString(contactCursor.getColumnIndex("display_name"));
                PhoneContact phoneContact = new PhoneContact();
                phoneContact.setName(displayName);
                phoneContact.setId(contactId);
                subscriber.onNext(phoneContact);
            }
            // The cursor is closed before completion, whether or not a row was read.
            contactCursor.close();
            subscriber.onCompleted();
        }
    }
}
