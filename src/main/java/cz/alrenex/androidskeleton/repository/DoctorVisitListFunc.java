/*
 * Stateless singleton zip combiner that joins a DoctorVisit with a list of HealthNotification
 * objects through HealthRepository.withNotifications and yields the visit. The list parameter is
 * named doctors but holds notifications.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;


import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import java.util.List;

final class DoctorVisitListFunc implements Func2<DoctorVisit, List<HealthNotification>, DoctorVisit> {
    private static final DoctorVisitListFunc INSTANCE = new DoctorVisitListFunc();

    public static Func2<DoctorVisit, List<HealthNotification>, DoctorVisit> getInstance() {
        return INSTANCE;
    }

    private DoctorVisitListFunc() {
    }

    @Override
    public DoctorVisit call(final DoctorVisit visit, final List<HealthNotification> doctors) {
        return HealthRepository.withNotifications(visit, doctors);
    }
}
