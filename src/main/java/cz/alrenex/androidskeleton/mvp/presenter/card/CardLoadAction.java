/*
 * Receives the Delivery produced by deliverFirst and splits it, so a value reaches
 * CardCompletedAction and an error reaches CardLoadErrorAction, each paired with the view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import rx.functions.Action1;

class CardLoadAction implements Action1 {
    private final CardPresenter presenter;

    CardLoadAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        ((nucleus.presenter.delivery.Delivery) o).split(new CardCompletedAction(presenter), new CardLoadErrorAction(presenter));
    }
}
