/*
 * Func1 that ignores its input and loads page 0 of the owner's card through
 * insuranceInteractor.loadPage; owner.card must be set when it runs.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class LoadRecordsFunc implements rx.functions.Func1 {
    private final FamilyPresenter owner;

    public LoadRecordsFunc(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final java.lang.Object call(Object value) {
        return this.owner.insuranceInteractor.loadPage(this.owner.card.getId(), 0);
    }
}
