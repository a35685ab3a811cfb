/*
 * Split value callback that casts its arguments to a CardView and a Card and shows that card
 * through CardPresenter.onCard.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.view.CardView;

import rx.functions.Action2;

final class CardShowAction implements Action2 {
    private final CardPresenter presenter;

    CardShowAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj, Object obj2) {
        CardPresenter.onCard((CardView) obj, (Card) obj2);
    }
}
