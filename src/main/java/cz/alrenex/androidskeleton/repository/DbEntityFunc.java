package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DbEntity;

import e.e_2;

/**
 * Shared stateless instance that hands each entity to the static delete-or-update helper.
 */
final class DbEntityFunc implements e.c.f_2<DbEntity, e_2<Boolean>> {
    private static final DbEntityFunc INSTANCE = new DbEntityFunc();

    public static e.c.f_2<DbEntity, e_2<Boolean>> getInstance() {
        return INSTANCE;
    }

    private DbEntityFunc() {
    }

    @Override
    public e_2<Boolean> call(final DbEntity item) {
        return HealthRepository.deleteOrUpdate(item);
    }
}
