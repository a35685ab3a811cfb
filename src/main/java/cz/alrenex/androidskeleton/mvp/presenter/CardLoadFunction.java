/*
 * Maps any upstream item to the Observable from service.getRecordId, always passing the
 * presenter's record field as read at call time, not at construction.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Func1;

public final class CardLoadFunction implements Func1<Object, rx.Observable<String>> {
    private final CardPresenter2 presenter;

    public CardLoadFunction(CardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public rx.Observable<String> call(Object value) {
        CardPresenter2 presenter = this.presenter;
        return presenter.service.getRecordId(presenter.record);
    }
}
