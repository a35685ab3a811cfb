/*
 * Stateless singleton zip combiner that joins a Treatment with a list of HealthNotification
 * objects through HealthRepository.withNotifications and yields the treatment. The list parameter
 * is named dosages but holds notifications.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func2;


import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import java.util.List;

final class TreatmentListFunc implements Func2<Treatment, List<HealthNotification>, Treatment> {
    private static final TreatmentListFunc INSTANCE = new TreatmentListFunc();

    public static Func2<Treatment, List<HealthNotification>, Treatment> getInstance() {
        return INSTANCE;
    }

    private TreatmentListFunc() {
    }

    @Override
    public Treatment call(final Treatment treatment, final List<HealthNotification> dosages) {
        return HealthRepository.withNotifications(treatment, dosages);
    }
}
