package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Record;

import e.e_2;

/**
 * Stores each notification through the repository's notification DAO and emits the resulting
 * record.
 */
final class HealthNotificationInsertFunc implements e.c.f_2<HealthNotification, e_2<Record>> {
    private final HealthRepository repository;

    HealthNotificationInsertFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public e_2<Record> call(final HealthNotification notification) {
        return repository.notificationDao.insertItem(notification);
    }
}
