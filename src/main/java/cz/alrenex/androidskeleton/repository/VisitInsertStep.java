/*
 * Func1 that zips the visit with notificationDao.insertInBatch of its notifications.
 * BooleanFlagReducer returns the insert's Boolean, so the visit itself is dropped.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;


final class VisitInsertStep implements Func1 {
    private final HealthRepository repository;

    VisitInsertStep(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return Observable.zip(Observable.just((DoctorVisit) a), repository.notificationDao.insertInBatch(((DoctorVisit) a).getNotifications()), BooleanFlagReducer.getInstance());
    }
}
