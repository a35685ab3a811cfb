/*
 * Func1 that zips the visit with notificationDao.deleteDoctorVisitItems for its id.
 * VisitSaveReducer returns the visit, which is emitted only if the delete emits at least one item.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;


final class VisitDeleteStep implements Func1 {
    private final HealthRepository repository;

    VisitDeleteStep(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return Observable.zip(Observable.just((DoctorVisit) a), repository.notificationDao.deleteDoctorVisitItems(((DoctorVisit) a).getId()), VisitSaveReducer.getInstance());
    }
}
