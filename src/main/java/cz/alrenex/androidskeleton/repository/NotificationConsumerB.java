/*
 * Shared stateless Action1 that returns nothing. For each HealthNotification it receives, it only
 * calls HealthRepository.markVisited, so its sole effect is that call.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

final class NotificationConsumerB implements Action1<HealthNotification> {
    private static final NotificationConsumerB INSTANCE = new NotificationConsumerB();


    private NotificationConsumerB() {}

    public static Action1<HealthNotification> getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(HealthNotification a) {
        HealthRepository.markVisited(a);
    }
}
