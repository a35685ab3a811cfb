package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Record;

import e.e_2;

/**
 * Runs the delete for the record fixed at construction, once the preceding Void step emits.
 */
final class RecordRemoveFunc implements e.c.f_2<Void, e_2<Boolean>> {
    private final Record record;

    RecordRemoveFunc(Record record) {
        this.record = record;
    }

    @Override
    public e_2<Boolean> call(final Void val) {
        return HealthRepository.deleteMessage(record);
    }
}
