/*
 * Func1 that zips the treatment with notificationDao.insertInBatch of its notifications.
 * BooleanResultReducer keeps the insert's Boolean, not the treatment. Because just emits once, at
 * most one result appears.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Treatment;


final class TreatmentSaveStep implements Func1 {
    private final HealthRepository repository;

    TreatmentSaveStep(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return Observable.zip(Observable.just((Treatment) a), repository.notificationDao.insertInBatch(((Treatment) a).getNotifications()), BooleanResultReducer.getInstance());
    }
}
