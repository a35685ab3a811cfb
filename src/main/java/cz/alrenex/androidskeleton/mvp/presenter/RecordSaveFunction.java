/*
 * Maps each incoming Record to the Observable returned by the presenter's service.addRecord, so
 * downstream sees whatever that call emits.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Record;

import rx.functions.Func1;

public final class RecordSaveFunction implements Func1<Record, rx.Observable<Record>> {
    private final CardPresenter2 presenter;

    public RecordSaveFunction(CardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public rx.Observable<Record> call(Record value) {
        CardPresenter2 presenter = this.presenter;
        return presenter.service.addRecord(value);
    }
}
