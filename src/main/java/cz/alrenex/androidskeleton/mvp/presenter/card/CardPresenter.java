/*
 * Presenter for an InspectionView that gets its repository by injection and offers the static
 * birth-date check used by BirthDateCheckFunc.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.inspection.InspectionView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Inject;

public class CardPresenter extends BasePresenter<InspectionView> {
    public static final String TAG = CardPresenter.class.getName();

    @Inject
    public HealthRepository2 dataManager;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // dataManager stays null until this line runs, so nothing may query it before onCreate.
        App.getAppComponent().inject(this);
    }

    public static boolean hasBirthDate(Card card) {
        // A null card throws a NullPointerException here rather than returning false.
        return card.getBirthDate() != null;
    }

}
