/*
 * Stateless singleton predicate returning HealthRepository.isNotDeleted(item), so
 * Observable.filter keeps only entities that pass that check.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.DbEntity;


final class DbEntityFunc implements Func1<DbEntity, Boolean> {
    private static final DbEntityFunc INSTANCE = new DbEntityFunc();

    public static Func1<DbEntity, Boolean> getInstance() {
        return INSTANCE;
    }

    private DbEntityFunc() {
    }

    @Override
    public Boolean call(final DbEntity item) {
        return HealthRepository.isNotDeleted(item);
    }
}
