package cz.alrenex.androidskeleton.mvp.presenter.card;

import e.c.b_2;

/**
 * Binds delivery of inspections: the list goes to showInspections and errors are printed.
 */
class CardSubscribeAction implements b_2 {
    private final CardPresenter presenter;

    CardSubscribeAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        ((b.b.a.c_2) o).a(new CardsDisplayAction(presenter), new CardsErrorAction(presenter));
    }
}
