/*
 * Split error callback that passes the view and the Throwable to CardPresenter.onError, which
 * shows the error without printing it.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.CardView;

import rx.functions.Action2;

final class CardShowErrorAction implements Action2 {
    private final CardPresenter presenter;

    CardShowErrorAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj, Object obj2) {
        CardPresenter.onError((CardView) obj, (Throwable) obj2);
    }
}
