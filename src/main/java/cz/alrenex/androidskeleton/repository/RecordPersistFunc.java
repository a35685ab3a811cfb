package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Record;

import e.e_2;

/**
 * Ignores its input and saves the record given at construction.
 */
final class RecordPersistFunc implements e.c.f_2<Record, e_2<Record>> {
    private final Record record;

    RecordPersistFunc(Record record) {
        this.record = record;
    }

    @Override
    public e_2<Record> call(final Record message) {
        return HealthRepository.saveMessage(record);
    }
}
