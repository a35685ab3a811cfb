/*
 * Split value callback that takes the CardView from its first argument and calls
 * CardPresenter.onEmpty, which shows the empty state whatever value was delivered.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.CardView;

import rx.functions.Action2;

final class CardLoadingDoneAction implements Action2 {
    private final CardPresenter presenter;

    CardLoadingDoneAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj, Object obj2) {
        CardPresenter.onEmpty((CardView) obj);
    }
}
