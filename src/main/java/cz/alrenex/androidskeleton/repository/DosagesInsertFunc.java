package cz.alrenex.androidskeleton.repository;

import android.util.Pair;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

/**
 * Pairs the treatment with the outcome of a batch insert of its dosages.
 */
final class DosagesInsertFunc implements e.c.f_2<Treatment, e_2<Pair<Treatment, Boolean>>> {
    private final HealthRepository repository;

    DosagesInsertFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public e_2<Pair<Treatment, Boolean>> call(final Treatment t) {
        return e_2.b(e_2.a(t), repository.dosageDao.insertInBatch(t.getDosages()),
                BooleanFunc.getInstance());
    }
}
