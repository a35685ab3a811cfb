/*
 * Registers a ContentProvider with fixed rows under the contacts authority and reads picked
 * contacts through PhoneContactsRepository. The repository looks up the contact by its URI for the
 * id and name, then queries the phone and e-mail data. The provider answers by path and by the
 * contact id passed as the first selection argument. One contact has numbers and addresses, one
 * has none, and a third id is unknown.
 */
package cz.alrenex.androidskeleton.repository;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A doctor picked from the phone's contacts (J24): the contact the picker returns is read with
 * its first home, mobile or work number and its first non-empty e-mail address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneContactsRepositoryTest {

    /** The phone's contacts: two people, with the rows a contacts provider answers. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries are routed by path: /contacts/<id> answers the contact row, /data/phones the
            // numbers, and every other path the addresses.
            String path = uri.getPath();
            if (path.startsWith("/contacts/")) {
                MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, "display_name"});
                // Only ids 11 and 12 have a row; any other id gets an empty cursor with the same
                // columns.
                if (uri.getLastPathSegment().equals("11")) {
                    contact.addRow(new Object[] {"11", "MUDr. Novak"});
                } else if (uri.getLastPathSegment().equals("12")) {
                    contact.addRow(new Object[] {"12", "Dr. Svoboda"});
                }
                return contact;
            }
            // Data queries must carry the contact id as the first selection argument; a data query
            // without arguments would fail here.
            boolean first = "11".equals(args[0]);
            if (path.equals("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[] {Phone.NUMBER, Phone.TYPE});
                if (first) {
                    // The work fax comes first, so taking the first row would pick the wrong
                    // number; the mobile is the first row that is home, mobile or work.
                    phones.addRow(new Object[] {"+420 111", Phone.TYPE_FAX_WORK});
                    phones.addRow(new Object[] {"+420 222", Phone.TYPE_MOBILE});
                    phones.addRow(new Object[] {"+420 333", Phone.TYPE_HOME});
                }
                return phones;
            }
            MatrixCursor emails = new MatrixCursor(new String[] {Email.ADDRESS});
            if (first) {
                // An empty address comes first, so the repository has to skip empty values; the
                // third row must not be chosen over the second.
                emails.addRow(new Object[] {""});
                emails.addRow(new Object[] {"novak@ordinace.cz"});
                emails.addRow(new Object[] {"other@ordinace.cz"});
            }
            return emails;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private PhoneContactsRepository repository;

    @Before
    public void setUp() {
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // Robolectric registers the created provider for this authority, so the repository's
        // content resolver queries it.
        Robolectric.buildContentProvider(Contacts.class).create(info);
        repository = new PhoneContactsRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickedContactGetsItsFirstUsableNumberAndAddress() {
        PhoneContact doctor = repository.getPhoneContact(
                Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "11")).toBlocking().single();
        assertEquals("11", doctor.getId());
        assertEquals("MUDr. Novak", doctor.getName());
        // The expected number is the mobile one in the second row, because the fax before it is
        // not home, mobile or work.
        assertEquals("+420 222", doctor.getPhone());
        assertEquals("novak@ordinace.cz", doctor.getEmail());

        // a contact without numbers or addresses is still read; an unknown one gives nothing
        PhoneContact bare = repository.getPhoneContact(
                Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "12")).toBlocking().single();
        // A contact without data rows is still emitted, with phone and e-mail left null.
        assertEquals("Dr. Svoboda", bare.getName());
        assertNull(bare.getPhone());
        assertNull(bare.getEmail());
        List<PhoneContact> none = repository.getPhoneContact(
                Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "99")).toList().toBlocking().single();
        // An unknown contact id emits nothing; toList turns that into an empty list instead of a
        // failure in single().
        assertTrue(none.isEmpty());
    }
}
