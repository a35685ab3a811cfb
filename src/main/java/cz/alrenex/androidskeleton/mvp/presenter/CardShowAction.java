package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.view.CardView;

import e.c.c_2;

/**
 * The first argument is the view and the second the card; onCard does not check the view for null.
 */
final class CardShowAction implements c_2 {
    private final CardPresenter presenter;

    CardShowAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object obj, Object obj2) {
        CardPresenter.onCard((CardView) obj, (Card) obj2);
    }
}
