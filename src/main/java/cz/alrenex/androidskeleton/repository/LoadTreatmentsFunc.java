package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

import java.util.List;

/**
 * Ignores the entity it receives and always switches to loading treatments, so it only sequences
 * the chain.
 */
final class LoadTreatmentsFunc implements e.c.f_2<DbEntity, e_2<List<Treatment>>> {
    private static final LoadTreatmentsFunc INSTANCE = new LoadTreatmentsFunc();

    public static e.c.f_2<DbEntity, e_2<List<Treatment>>> getInstance() {
        return INSTANCE;
    }

    private LoadTreatmentsFunc() {
    }

    @Override
    public e_2<List<Treatment>> call(final DbEntity item) {
        return HealthRepository.loadTreatments();
    }
}
