/*
 * Splits the Delivery from the inspections query: the list goes to CardsDisplayAction and an error
 * goes to CardsErrorAction, each alongside the attached view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import rx.functions.Action1;

class CardSubscribeAction implements Action1 {
    private final CardPresenter presenter;

    CardSubscribeAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        ((nucleus.presenter.delivery.Delivery) o).split(new CardsDisplayAction(presenter), new CardsErrorAction(presenter));
    }
}
