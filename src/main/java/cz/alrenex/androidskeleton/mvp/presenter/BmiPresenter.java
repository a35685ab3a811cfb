/*
 * Presenter for a BmiView that gets its HealthRepository2 by injection in onCreate and offers
 * static helpers that compute BMI from a Card and print errors.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.BmiView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Inject;

/**
 * Presenter for BMI data.
 */
public class BmiPresenter extends BasePresenter<BmiView> {
    public static final String TAG = BmiPresenter.class.getName();

    @Inject
    public HealthRepository2 repository;

    @Override
    protected final void onCreate(Bundle state) {
        super.onCreate(state);
        // Fills the @Inject field repository from the application component; it stays null until
        // this runs.
        App.getAppComponent().inject(this);
    }

    /**
     * Weight divided by the square of the height in metres. Example: weight 70 and height 175 give
     * 70 / (1.75 × 1.75) ≈ 22.86. Because heightInMeters is a float, a height of zero gives
     * Infinity or NaN rather than throwing.
     */
    static double calculateBmi(Card card) {
        // height is stored in centimetres, BMI needs metres
        float heightInMeters = card.getHeight() / 100.0F;
        return card.getWeight() / (heightInMeters * heightInMeters);
    }

    static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
