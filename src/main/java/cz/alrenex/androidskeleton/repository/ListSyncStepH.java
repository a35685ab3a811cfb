/*
 * Typed Func1 that passes a list of DbEntity items to HealthRepository.filterDeleted and returns
 * the Observable it builds. The element type T is kept, so no casts are needed downstream.
 */
package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.DbEntity;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

final class ListSyncStepH<T extends DbEntity> implements Func1<List<T>, Observable<List<T>>> {
    private final HealthRepository repository;

    ListSyncStepH(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Observable<List<T>> call(List<T> a) {
        return HealthRepository.filterDeleted(a);
    }
}
