/*
 * Emits the PhoneContact read for a given contact Uri as an rx Observable.
 */
package cz.alrenex.androidskeleton.repository;

import android.net.Uri;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;

import rx.Observable;

public interface ContactApi {

    Observable<PhoneContact> getPhoneContact(Uri contactUri);
}
