/*
 * Presenter for a single Card shown through a HealthTypeView. The app component fills its service
 * fields during onCreate, and the card field holds the card being shown. The static helpers hold
 * the work done by the small Rx functions and actions, such as attaching a placeholder bitmap to a
 * card, handing records or a card to the view, and printing or showing errors.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.treatment.HealthTypeView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import java.util.List;

import javax.inject.Inject;

public class FamilyCardPresenter extends BasePresenter<HealthTypeView> {

    public static final String TAG = FamilyCardPresenter.class.getName();
    @Inject
    public HealthDataApi cardService;
    @Inject
    Application application;
    public Card card;
    @Inject
    public HealthRepository2 imageService;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after the base onCreate, so cardService, application and imageService are
        // null until this line has run.
        App.getAppComponent().inject(this);
    }

    static Card withPlaceholder(Card card, Bitmap bitmap) {
        card.setPlaceholder(bitmap);
        return card;
    }

    static void ignoreResult() {
    }

    static void showError(HealthTypeView view, Throwable error) {
        error.printStackTrace();
        // The view can be detached when an error arrives; the trace is printed either way, and the
        // view is told only if it is present.
        if (view != null) {
            view.showError(error);
        }
    }

    static void logError(Throwable e) {
        e.printStackTrace();
    }

    static void logFailure(Throwable error) {
        error.printStackTrace();
    }

    static void printError(Throwable error) {
        error.printStackTrace();
    }

    static void showRecords(HealthTypeView view, List records) {
        view.showHealthTypes(records);
    }

    static void printFailure(Throwable error) {
        error.printStackTrace();
    }

    static void showCard(HealthTypeView view, Card card) {
        view.showCard(card);
    }

    static void ignoreCompletion() {
    }
}
