package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.utils.ListUtils;

import e.e_2;

import java.util.List;

final class BatchInsertFunc implements e.c.f_2 {
    private final HealthRepository repository;

    BatchInsertFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object o) {
        List dosages = (List) o;
        // An empty or null list returns e_2.b() at once, so no database work starts.
        if (ListUtils.isEmpty(dosages)) {
            return e_2.b();
        }
        // The steps run in order: insertBatch, then DosageReplaceStep over the same list, then
        // dosageDao.insertInBatch.
        return e_2.a((e_2.a_2<Object>) subscriber -> HealthRepository.insertBatch(dosages, subscriber)).d(new DosageReplaceStep(repository, dosages)).d(repository.dosageDao::insertInBatch);
    }
}
