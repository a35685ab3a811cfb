package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Record;

import e.e_2;

/**
 * Deletes the notifications whose id and type match the incoming record and emits the result.
 */
final class RecordLookupFunc implements e.c.f_2<Record, e_2<Boolean>> {
    private final HealthRepository repository;

    RecordLookupFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public e_2<Boolean> call(final Record message) {
        return repository.deleteNotifications(message.getId(), message.getType());
    }
}
