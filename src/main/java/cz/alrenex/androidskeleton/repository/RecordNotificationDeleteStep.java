/*
 * Func1 that casts the received value to String and returns
 * repository.notificationDao.deleteRecordNotificationsIn for it. A non-String value throws
 * ClassCastException.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

final class RecordNotificationDeleteStep implements Func1 {
    private final HealthRepository repository;

    RecordNotificationDeleteStep(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return repository.notificationDao.deleteRecordNotificationsIn((String) a);
    }
}
