/*
 * Error half of CardLoadAction's split: it prints the throwable's stack trace and leaves the view
 * unchanged; a non-Throwable argument fails the cast.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import rx.functions.Action2;

class CardLoadErrorAction implements Action2 {
    private final CardPresenter presenter;

    CardLoadErrorAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o, Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
