/*
 * Mapping function that discards whatever value it receives and returns the presenter's
 * cardService.saveRecord result for the record captured at construction, so one upstream emission
 * triggers one save.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Record;

public final class SaveRecordFunc implements rx.functions.Func1 {
    private final FamilyCardPresenter presenter;
    private final Record record;

    @Override
    public final Object call(Object value) {
        return this.presenter.cardService.saveRecord(this.record);
    }

    public SaveRecordFunc(FamilyCardPresenter familyCardPresenter, Record record) {
        this.presenter = familyCardPresenter;
        this.record = record;
    }
}
