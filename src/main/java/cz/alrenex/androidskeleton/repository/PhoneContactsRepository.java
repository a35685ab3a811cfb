/*
 * Loads one contact from the device contacts provider as an Observable. PhoneContactLoader reads
 * the id and name from the given URI, and null contacts are dropped. Two flatMap steps then query
 * the phone and email data tables by that contact id to fill in one number and one address. Each
 * step emits the same contact object it received, so at most one contact comes out, possibly
 * without a phone or email.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;


public class PhoneContactsRepository implements ContactApi {
    public static final String TAG = PhoneContactsRepository.class.getName();
    /**
     * Package-private so PhoneContactLoader can reach the content resolver.
     */
    final Context context;

    public PhoneContactsRepository(Context context) {
        this.context = context;
    }

    @Override
    public final Observable<PhoneContact> getPhoneContact(Uri uri) {
        return Observable.create(new PhoneContactLoader(this, uri))
                .filter(NonNullContactFilter.instance())
                .flatMap((value) -> {

                    PhoneContact contact = (PhoneContact)value;
                    Cursor pCur = this.context.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "= ?",
                            new String[]{contact.getId()}, null);

                    // A null cursor skips the lookup and the contact passes on without a phone.
                    if (pCur != null) {
                        while (pCur.moveToNext()) {
                            String phone = pCur.getString(
                                    pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                            int type = pCur.getInt(
                                    pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            // The check runs after a row is read, so the row after the one that
                            // set a phone ends the loop; a phone already on the contact stops it
                            // at the first row.
                            if (!TextUtils.isEmpty(contact.getPhone())) {
                                break;
                            }

                            // Only home, mobile and work numbers are taken, and the first such row
                            // wins. For rows typed other, mobile, home: the other row is skipped,
                            // mobile is stored, and the home row hits the check above and stops
                            // the loop.
                            switch (type) {
                                case ContactsContract.CommonDataKinds.Phone.TYPE_HOME: {
                                    contact.setPhone(phone);
                                    break;
                                }
                                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE: {
                                    contact.setPhone(phone);
                                    break;
                                }
                                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK: {
                                    contact.setPhone(phone);
                                    break;
                                }
                                default:
                                    continue;
                            }

                        }
                        // Closed before emitting, so the cursor does not outlive this step.
                        pCur.close();
                    }

                    return Observable.just(contact);
                })
                .flatMap((value) -> {

                    PhoneContact contact = (PhoneContact)value;
                    Cursor emailCursor = this.context.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "= ?",
                            new String[]{contact.getId()}, null);
                    if (emailCursor != null) {
                        while (emailCursor.moveToNext()) {
                            String email = emailCursor.getString(
                                    emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));

                            // Rows with empty addresses are skipped; the first non-empty address
                            // is kept and ends the loop.
                            if (!TextUtils.isEmpty(email)) {
                                contact.setEmail(email);
                                break;
                            }
                        }
                        emailCursor.close();
                    }

                    // The contact is emitted even when no email was found.
                    return Observable.just(contact);
                });
    }
}
