package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

/**
 * Stateless action run for each HealthNotification; kept as one shared instance.
 */
final class NotificationConsumer implements e.c.b_2 {
    private static final NotificationConsumer INSTANCE = new NotificationConsumer();


    private NotificationConsumer() {

    }

    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object a) {
        HealthRepository.access$2100((HealthNotification) a);
    }
}
