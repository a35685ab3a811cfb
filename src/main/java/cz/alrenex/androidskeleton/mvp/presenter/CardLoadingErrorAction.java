/*
 * Split error callback that casts its arguments to a CardView and a Throwable and passes them to
 * CardPresenter.onRetryError, which prints the trace and shows retry when a view is present.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.CardView;

import rx.functions.Action2;

final class CardLoadingErrorAction implements Action2 {
    private final CardPresenter presenter;

    CardLoadingErrorAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj, Object obj2) {
        CardView cardView = (CardView) obj;
        Throwable throwable = (Throwable) obj2;
        CardPresenter.onRetryError(cardView, throwable);
    }
}
