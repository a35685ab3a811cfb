/*
 * Loads the card list for a CardListView and hands it over with an avatar bitmap set as each
 * card's placeholder. In onCreate, each emitted list is split into cards, and each card is paired
 * with RenderAvatarAction's bitmap through ApplyPlaceholderFunc. The cards are then gathered back
 * into one list. An empty list still arrives as an empty list, because the gathering step emits on
 * completion. Delivered values and errors reach SubscribeCardsAction; CardErrorLogAction prints
 * any error the subscriber itself receives.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.Application;
import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.CardListView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

public class CardPresenter3 extends BasePresenter<CardListView> {

    public static final String TAG = CardPresenter3.class.getName();

    @Inject
    HealthDataApi dataSource;

    @Inject
    public HealthRepository2 cardInteractor;

    @Inject
    public AppPreferences bitmapLoader;

    @Inject
    Application application;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the chain below, which reads cardInteractor; the @Inject
        // fields are null until this runs.
        App.getAppComponent().inject(this);

        // Emits each card only after its avatar bitmap has been attached as placeholder, so the
        // view never receives a card without one; the whole chain is handed to add() along with deliverLatestCache().
        add(
                cardInteractor.getCardList()
                        .flatMap(cardList -> rx.Observable.from(cardList)
                                .flatMap(healthCard -> rx.Observable.zip(rx.Observable.just(healthCard),
                                        rx.Observable.create(new RenderAvatarAction(this, healthCard)),
                                        ApplyPlaceholderFunc.getInstance()
                                ))
                                .lift(rx.internal.operators.OperatorToObservableList.instance()))
                        .compose(deliverLatestCache())
                        .compose(SubscribeOnMainFunc.getInstance())
                        .subscribe(new SubscribeCardsAction(this),
                                CardErrorLogAction.getInstance())
        );
    }

    // Type 1 allows two more than the offset, any other type five more.
    public static Boolean isBelowLimit(int type, Integer count, Integer offset) {
        // Example: type 1 with offset 3 gives limit 5, so count 4 returns true and count 5 returns
        // false. A null count or offset throws on unboxing.
        int limit = (type == 1 ? 2 : 5) + offset.intValue();
        return count.intValue() < limit;
    }

    static void setCardVisibility(CardListView view, Boolean active, int status) {
        view.showStatus(status, active);
    }

}
