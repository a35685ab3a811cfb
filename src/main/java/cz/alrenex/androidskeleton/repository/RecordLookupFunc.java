/*
 * Maps a Record to the Integer observable from repository.deleteNotifications, using the record's
 * id and type to select the notifications.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.Record;


final class RecordLookupFunc implements Func1<Record, Observable<Integer>> {
    private final HealthRepository repository;

    RecordLookupFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Integer> call(final Record message) {
        return repository.deleteNotifications(message.getId(), message.getType());
    }
}
