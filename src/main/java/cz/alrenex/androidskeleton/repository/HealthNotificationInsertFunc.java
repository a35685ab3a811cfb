/*
 * Maps each HealthNotification to the Long from notificationDao.insertItem, so the insert runs
 * synchronously inside the map step on that step's thread.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Record;


final class HealthNotificationInsertFunc implements Func1<HealthNotification, Long> {
    private final HealthRepository repository;

    HealthNotificationInsertFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public Long call(final HealthNotification notification) {
        return repository.notificationDao.insertItem(notification);
    }
}
