/*
 * Func1 run after an image upload; it hands the owner's card, read when the function runs, and the
 * ImageUploadResponse to familyInteractor.saveImage, and returns the result unchanged.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

final class SaveUploadedImageFunc implements rx.functions.Func1 {
    private final FamilyPresenter owner;

    SaveUploadedImageFunc(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final java.lang.Object call(Object response) {
        return this.owner.familyInteractor.saveImage(this.owner.card, (ImageUploadResponse) response);
    }
}
