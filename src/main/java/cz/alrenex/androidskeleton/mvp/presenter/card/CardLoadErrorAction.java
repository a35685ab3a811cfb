package cz.alrenex.androidskeleton.mvp.presenter.card;

import e.c.c_2;

/**
 * Prints the error of a card load; the view argument is ignored.
 */
class CardLoadErrorAction implements c_2 {
    private final CardPresenter presenter;

    CardLoadErrorAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o, Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
