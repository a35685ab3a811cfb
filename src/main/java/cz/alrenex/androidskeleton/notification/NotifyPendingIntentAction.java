/*
 * On subscription, packs the card, its email and SMS notify flags, the amount and the health
 * notification into a Bundle. It then builds an intent that opens NotifyFragment inside
 * NotifyActivity for that card, and emits it wrapped as an activity PendingIntent before
 * completing.
 */
package cz.alrenex.androidskeleton.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.ui.activity.NotifyActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.notify.NotifyFragment;

import rx.Subscriber;

final class NotifyPendingIntentAction implements rx.Observable.OnSubscribe {
    private final String amount;
    private final Card card;
    private final NotificationFactory factory;
    private final HealthNotification notification;

    @Override
    public final void call(Object obj) {
        NotificationFactory notificationFactory = this.factory;
        Card card = this.card;
        String amount = this.amount;
        HealthNotification healthNotification = this.notification;
        Subscriber subscriber = (Subscriber) obj;
        Bundle bundle = new Bundle();
        bundle.putBoolean("arg_email", card.isNotifyEmail());
        bundle.putBoolean("arg_sms", card.isNotifySms());
        bundle.putString("arg_amount", amount);
        // The card and the health notification travel as Parcelables, so both types must implement
        // Parcelable for putParcelable to compile.
        bundle.putParcelable("arg_card", card);
        bundle.putParcelable("arg_notify", healthNotification);
        Intent intent = BaseFragmentActivity.createIntent(notificationFactory.context, NotifyFragment.class.getName(), bundle, NotifyActivity.class, card.getId());
        intent.setFlags(268468224);
        // The request code is the hash of the health notification id, so each notification gets
        // its own pending intent instead of sharing one; a null id throws.
        subscriber.onNext(PendingIntent.getActivity(notificationFactory.context, healthNotification.getId().hashCode(), intent, 134217728));
        subscriber.onCompleted();
    }

    NotifyPendingIntentAction(NotificationFactory notificationFactory, Card card, String amount, HealthNotification healthNotification) {
        this.factory = notificationFactory;
        this.card = card;
        this.amount = amount;
        this.notification = healthNotification;
    }
}
