/*
 * Split error callback that passes the delivered CardView and Throwable to
 * CardPresenter.handleError, which prints the trace and hides progress.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.CardView;

import rx.functions.Action2;

final class CardSaveErrorHandler implements Action2 {
    private final CardPresenter presenter;

    CardSaveErrorHandler(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object healthCardView, Object throwable) {
        CardPresenter.handleError((CardView) healthCardView, (Throwable) throwable);
    }
}
