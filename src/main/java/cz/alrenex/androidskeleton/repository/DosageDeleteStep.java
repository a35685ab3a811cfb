package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.utils.ListUtils;

import e.e_2;

import java.util.List;

/**
 * Pipeline step that deletes the captured dosage records before going on with the emitted list.
 */
final class DosageDeleteStep implements e.c.f_2 {
    private final HealthRepository repository;
    private final List dosages;

    DosageDeleteStep(HealthRepository repository, List dosages) {
        this.repository = repository;
        this.dosages = dosages;
    }

    /**
     * An empty dosage list skips the delete through e_2.b(). VisitListFunc still receives the
     * emitted list in both cases.
     */
    @Override
    public final Object call(Object a) {
        return (ListUtils.isEmpty((Iterable) dosages) ? e_2.b() : e_2.a((e_2.a_2<Object>) subscriber -> {
            HealthRepository.access$3700(dosages, subscriber);
        }).d(repository.recordDao::deleteDosagesIn)).e(new VisitListFunc((List) a));
    }
}
