/*
 * Func1 that ignores its input and calls the owner's insuranceInteractor.loadPage with a card id
 * and position that are fixed at construction, unlike LoadRecordsFunc, which reads owner.card and
 * always uses page 0.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class UploadCardImageFunc implements rx.functions.Func1 {
    private final FamilyPresenter owner;
    private final String cardId;
    private final int position;

    public UploadCardImageFunc(FamilyPresenter owner, String cardId, int position) {
        this.owner = owner;
        this.cardId = cardId;
        this.position = position;
    }

    @Override
    public final java.lang.Object call(Object value) {
        return this.owner.insuranceInteractor.loadPage(this.cardId, this.position);
    }
}
