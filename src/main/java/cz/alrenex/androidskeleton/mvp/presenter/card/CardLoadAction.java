package cz.alrenex.androidskeleton.mvp.presenter.card;

import e.c.b_2;

/**
 * Binds delivery of a single card: completion shows the empty state and errors are printed.
 */
class CardLoadAction implements b_2 {
    private final CardPresenter presenter;

    CardLoadAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        ((b.b.a.c_2) o).a(new CardCompletedAction(presenter), new CardLoadErrorAction(presenter));
    }
}
