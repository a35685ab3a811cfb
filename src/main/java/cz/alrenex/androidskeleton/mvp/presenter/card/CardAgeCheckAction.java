package cz.alrenex.androidskeleton.mvp.presenter.card;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;

import e.e_2;
import e.c.b_2;

/**
 * Picks the pipeline by the card's age. Under 18, the card itself is re-emitted and the view shows
 * empty. Otherwise, inspections are fetched for that age and gender.
 */
public final class CardAgeCheckAction implements b_2 {
    private final CardPresenter presenter;

    public CardAgeCheckAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object card) {
        boolean cardAgeKnown = ((Card) card).getAge() < 18;
        if (cardAgeKnown) {
            // Both branches subscribe on the main thread and are bound to the presenter's view
            // lifecycle.
            e_2.a((Card) card)
                    .a(SubscribeOnMainFunc.getInstance())
                    .a(presenter.i())
                    .a(new CardLoadAction(presenter), StackTracePrinter.getInstance());
        } else {
            presenter.dataManager.getInspections(((Card) card).getAge(), ((Card) card).getGender())
                    .a(SubscribeOnMainFunc.getInstance())
                    .a(presenter.i())
                    .a(new CardSubscribeAction(presenter), ErrorLogger.getInstance());
        }
    }
}
