/*
 * Shared stateless Action1 that returns nothing. For each HealthNotification it receives, it only
 * calls HealthRepository.markNotified, so its sole effect is that call.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

final class NotificationConsumer implements Action1<HealthNotification> {
    private static final NotificationConsumer INSTANCE = new NotificationConsumer();


    private NotificationConsumer() {

    }

    public static Action1<HealthNotification> getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(HealthNotification a) {
        HealthRepository.markNotified(a);
    }
}
