/*
 * Split value callback that calls CardPresenter.onProgress on the view passed first, so a
 * delivered value puts the CardView into its progress state.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.CardView;

import rx.functions.Action2;

final class CardCompleteAction implements Action2 {
    private final CardPresenter presenter;

    CardCompleteAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object healthCard, Object healthCard2) {
        CardPresenter.onProgress((CardView) healthCard);
    }
}
