package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.utils.ListUtils;

import e.e_2;

import java.util.List;

/**
 * Pipeline step that deletes the captured treatments before going on with the emitted list.
 */
final class TreatmentDeleteStep implements e.c.f_2 {
    private final HealthRepository repository;
    private final List treatments;

    TreatmentDeleteStep(HealthRepository repository, List treatments) {
        this.repository = repository;
        this.treatments = treatments;
    }

    /**
     * An empty treatment list skips the delete through e_2.b(). DoctorListFunc still receives the
     * emitted list in both cases.
     */
    @Override
    public final Object call(Object a) {
        return (ListUtils.isEmpty((Iterable) treatments) ? e_2.b() : e_2.a((e_2.a_2<Object>) subscriber -> {
            HealthRepository.access$3600(treatments, subscriber);
        }).d(repository.treatmentDao::deleteTreatmentsIn)).e(new DoctorListFunc((List) a));
    }
}
