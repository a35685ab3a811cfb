/*
 * When subscribed, builds one birthday notification for the given card, taking strings, icons and
 * colour from the factory's context and the sound from its preferences, then emits it and
 * completes. A congratulate action is added when the card has a phone or an email, and a phone is
 * preferred over the email. Nothing runs until a subscriber arrives, and each subscription builds
 * a fresh notification.
 */
package cz.alrenex.androidskeleton.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.utils.IntentUtils;

import rx.Subscriber;

import nhvisions.familycare.R;

public final class BirthdayNotificationAction implements rx.Observable.OnSubscribe {
    private final Card card;
    private final NotificationFactory factory;

    public BirthdayNotificationAction(NotificationFactory factory, Card card) {
        this.factory = factory;
        this.card = card;
    }

    @Override
    public final void call(Object obj) {
        NotificationFactory notificationFactory = this.factory;
        Card card = this.card;
        Subscriber subscriber = (Subscriber) obj;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationFactory.context);
        builder.setSmallIcon(R.drawable.ic_birthday_cake);
        builder.setLargeIcon(card.getPlaceholder());
        builder.setContentTitle(notificationFactory.context.getString(R.string.bithday));
        builder.setContentText(notificationFactory.context.getString(R.string.birthday_text, card.getName()));
        builder.setColor(ContextCompat.getColor(notificationFactory.context, R.color.color_accent));
        builder.setSound(notificationFactory.preferences.getNotificationSound());
        // Needs at least one contact: with both phone and email empty, the notification gets no
        // action at all. A phone, when present, wins over the email.
        if (!TextUtils.isEmpty(card.getPhone()) || !TextUtils.isEmpty(card.getEmail())) {
            String actionTitle = notificationFactory.context.getString(R.string.congratulate);
            Intent intent;
            if (TextUtils.isEmpty(card.getPhone())) {
                intent = new Intent("android.intent.action.SEND");
                // With no phone, this is an email-compose send intent addressed to the card's
                // email, with the birthday title as its subject.
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{card.getEmail()});
                intent.putExtra("android.intent.extra.SUBJECT", notificationFactory.context.getString(R.string.bithday));
            } else {
                intent = IntentUtils.createDialIntent(card.getPhone());
            }
            // The request code comes from the hash of the card id, so different cards get separate
            // pending intents; a null card id throws here.
            builder.addAction(0, actionTitle, PendingIntent.getActivity(notificationFactory.context, card.getId().hashCode(), intent, 134217728));
        }
        builder.setAutoCancel(true);
        subscriber.onNext(builder.build());
        subscriber.onCompleted();
    }
}
