/*
 * Rx OnSubscribe that, on subscription, merges the entries of settings.toMap() into a card's node
 * with updateChildren, so keys absent from the map keep their stored values. A
 * NotificationSettingsListener holding the subscriber and the settings reports completion.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;

import cz.alrenex.androidskeleton.domain.model.NotificationSettings;


final class NotificationSettingsSaveAction implements Observable.OnSubscribe {
    private final FirebaseCardRepository owner;

    private final String cardId;

    private final NotificationSettings settings;

    NotificationSettingsSaveAction(FirebaseCardRepository owner, String cardId, NotificationSettings settings) {
        this.owner = owner;
        this.cardId = cardId;
        this.settings = settings;
    }

    @Override
    public final void call(Object subscriber) {
        this.owner.firebaseHelper.cardRef(this.cardId).updateChildren(this.settings.toMap(), new NotificationSettingsListener(((Subscriber) subscriber), this.settings));
    }
}
