package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.utils.ListUtils;

import e.e_2;

import java.util.List;

/**
 * Pipeline step that deletes the captured dosages before going on with the emitted list.
 */
final class DosageReplaceStep implements e.c.f_2 {
    private final HealthRepository repository;
    private final List dosages;

    DosageReplaceStep(HealthRepository repository, List dosages) {
        this.repository = repository;
        this.dosages = dosages;
    }

    /**
     * An empty or missing dosage list skips the delete through the empty source e_2.b(). The next
     * step runs in both cases, with the emitted list passed to DeleteListStep.
     */
    @Override
    public final Object call(Object a) {
        return (ListUtils.isEmpty((Iterable) dosages) ? e_2.b() : e_2.a((e_2.a_2<Object>) subscriber -> {
            HealthRepository.access$4200(dosages, subscriber);
        }).d(repository.dosageDao::deleteDosagesIn)).e(new DeleteListStep((List) a));
    }
}
