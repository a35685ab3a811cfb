package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

/**
 * Stateless action run for each HealthNotification; kept as one shared instance.
 */
final class NotificationConsumerB implements e.c.b_2 {
    private static final NotificationConsumerB INSTANCE = new NotificationConsumerB();


    private NotificationConsumerB() {}

    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object a) {
        HealthRepository.access$2200((HealthNotification) a);
    }
}
