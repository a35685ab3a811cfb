/*
 * Routes a loaded card by age. A card under 18 is emitted back through deliverFirst, and
 * CardLoadAction then puts the view into its empty state. Any other card's age and gender drive an
 * inspections query, whose result CardSubscribeAction passes to the view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;

import rx.Observable;
import rx.functions.Action1;

public final class CardAgeCheckAction implements Action1 {
    private final CardPresenter presenter;

    public CardAgeCheckAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object card) {
        // The strict comparison sends exactly 18 to the inspections branch: age 17 gives true and
        // age 18 gives false.
        boolean cardAgeKnown = ((Card) card).getAge() < 18;
        if (cardAgeKnown) {
            Observable.just((Card) card)
                    .compose(SubscribeOnMainFunc.getInstance())
                    .compose(presenter.deliverFirst())
                    .subscribe(new CardLoadAction(presenter), StackTracePrinter.getInstance());
        } else {
            presenter.dataManager.getInspections(((Card) card).getAge(), ((Card) card).getGender())
                    .compose(SubscribeOnMainFunc.getInstance())
                    .compose(presenter.deliverFirst())
                    .subscribe(new CardSubscribeAction(presenter), ErrorLogger.getInstance());
        }
    }
}
