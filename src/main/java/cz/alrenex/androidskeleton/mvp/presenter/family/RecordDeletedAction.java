/*
 * Binds a presenter and a record so an Rx chain can switch to deleting that record. The arriving
 * value is dropped. The presenter's cardService field is read when call runs, not when the action
 * is built.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Record;

/**
 * Ignores its input and returns the delete call of the deleted record in the synced data.
 */
public final class RecordDeletedAction implements rx.functions.Func1 {
    private final FamilyCardPresenter presenter;
    private final Record record;

    @Override
    public final Object call(Object value) {
        // HealthDataApi.getRecordId removes the record's node and emits its id.
        return this.presenter.cardService.getRecordId(this.record);
    }

    public RecordDeletedAction(FamilyCardPresenter familyCardPresenter, Record record) {
        this.presenter = familyCardPresenter;
        this.record = record;
    }
}
