package cz.alrenex.androidskeleton.mvp.presenter.card;

import e.c.c_2;

/**
 * Prints the error; the view receives no notice.
 */
class CardsErrorAction implements c_2 {
    private final CardPresenter presenter;

    CardsErrorAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o, Object err) {
        ((Throwable) err).printStackTrace();
    }
}
