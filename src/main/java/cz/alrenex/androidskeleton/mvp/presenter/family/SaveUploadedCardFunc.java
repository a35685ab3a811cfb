/*
 * Func1 run after an image upload; it passes the owner's card, read when the function runs, and
 * the ImageUploadResponse to insuranceInteractor.saveCard, and returns that call's result.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

final class SaveUploadedCardFunc implements rx.functions.Func1 {
    private final FamilyPresenter owner;

    SaveUploadedCardFunc(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final java.lang.Object call(Object response) {
        return this.owner.insuranceInteractor.saveCard(this.owner.card, (ImageUploadResponse) response);
    }
}
