/*
 * Func1 used in setCard's flatMap that turns the List of treatments into an Observable emitting
 * one List of TreatmentItems, through RecordsPresenter.toTreatmentItems.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import java.util.List;

public final class MapRecordsFunc implements rx.functions.Func1 {
    private final RecordsPresenter owner;

    public MapRecordsFunc(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final java.lang.Object call(Object treatments) {
        return RecordsPresenter.toTreatmentItems((List) treatments);
    }
}
