package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * The incoming Boolean is ignored; dosages of the captured treatment are removed by its id.
 */
final class TreatmentDeleteFunc implements e.c.f_2<Boolean, e_2<Boolean>> {
    private final Treatment t;
    private final HealthRepository repository;

    TreatmentDeleteFunc(HealthRepository repository, Treatment t) {
        this.repository = repository;
        this.t = t;
    }

    @Override
    public e_2<Boolean> call(final Boolean aBoolean) {
        return repository.dosageDao.deleteItems(t.getId());
    }
}
