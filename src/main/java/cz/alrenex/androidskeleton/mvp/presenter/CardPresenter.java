/*
 * Presenter for a CardView whose injected repository, sync API and image uploader are set in
 * onCreate. deleteCard sends a card to the repository, then to the sync API, and routes the first
 * result through Nucleus delivery to split callbacks. preparePhoto chooses between uploading a
 * pending temporary photo and reusing the photo already stored. The static helpers hold the bodies
 * that the small Action and Func classes in this package call, each turning a card, result or
 * error into a CardView call.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.CardView;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import rx.Observable;

import javax.inject.Inject;

public class CardPresenter extends BasePresenter<CardView> {
    public static final String TAG = CardPresenter.class.getName();


    /**
     * Package-private so CardSaveFunc and CardTempPhotoFunc can call the repository directly.
     */
    @Inject
    HealthRepository2 repository;

    @Inject
    public HealthDataApi syncService;

    @Inject
    ApiService uploader;

    @Override
    protected final void onCreate(Bundle state) {
        super.onCreate(state);
        // Fills the @Inject fields; before this runs they are null, and deleteCard depends on
        // them.
        App.getAppComponent().inject(this);
    }

    /**
     * Stores the public id of the uploaded photo on the card.
     */
    static Card applyPhoto(Card healthCard, ImageUploadResponse response) {
        // Mutates the given instance rather than copying it, so anyone holding this card sees the
        // new photo value.
        healthCard.setPhoto(response.getPublicId());
        return healthCard;
    }

    /**
     * Identity step that CardIdentityFunc delegates to.
     */
    static Card keepCard(Card healthCard) {
        return healthCard;
    }

    /**
     * Stores the public id of the uploaded photo on the card.
     */
    static Card mergePhoto(Card healthCard, ImageUploadResponse response) {
        healthCard.setPhoto(response.getPublicId());
        return healthCard;
    }

    static Card passThroughCard(Card healthCard) {
        return healthCard;
    }

    /**
     * Method that passes the health card to the repository and then
     * forwards the result to the health sync api.
     *
     * @param healthCard health card instance with new values
     */
    public final void deleteCard(Card healthCard) {
        // repository.deleteHealthCard emits, flatMap passes each result to syncService.editCard,
        // and first() keeps only the first item, failing with NoSuchElementException if none
        // arrives. deliverFirst then wraps that single result in a Delivery for the attached view,
        // and CardBindAction splits it. Errors that reach the subscriber itself are printed by
        // PrintStackTraceAction.
        repository.deleteHealthCard(healthCard)
            .flatMap(syncService::editCard)
            .first()
            .compose(deliverFirst())
            .compose(SubscribeOnMainFunc.getInstance())
            .subscribe(
                new CardBindAction(this),
                PrintStackTraceAction.getInstance());
    }

    /**
     * With a temporary photo pending, emits the uploader's response. Otherwise it emits one
     * response built from the card's current photo without any upload, so callers get an
     * ImageUploadResponse in both cases.
     */
    public final Observable<ImageUploadResponse> preparePhoto(Card healthCard) {
        return healthCard.getTempPhoto() != null
            ? uploader.uploadImage(healthCard.getTempPhoto())
            : Observable.just(new ImageUploadResponse(healthCard.getPhoto()));
    }

    /**
     * The view may be null when no view is attached; the stack trace is printed either way, but
     * progress is hidden only when a view exists.
     */
    static void handleError(CardView view, Throwable throwable) {
        throwable.printStackTrace();

        if (view != null) {
            view.hideProgress();
        }
    }

    /**
     * The caller must pass a non-null view; CardLoadErrorAction checks this before calling.
     */
    static void notifyError(CardView view, Throwable throwable) {
        view.showError(throwable);
    }

    static void onEmpty(CardView view) {
        view.showEmpty();
    }

    /**
     * Like handleError, this prints first and then touches the view only when it is non-null, here
     * showing retry instead of hiding progress.
     */
    static void onRetryError(CardView view, Throwable throwable) {
        throwable.printStackTrace();

        if (view != null) {
            view.showRetry();
        }
    }

    static void onCard(CardView view, Card healthCard) {
        view.showCard(healthCard);
    }

    /**
     * Shows the error on the view without printing the stack trace, unlike handleError and
     * onRetryError.
     */
    static void onError(CardView view, Throwable throwable) {
        view.showError(throwable);
    }

    static void onProgress(CardView view) {
        view.showProgress();
    }

}
