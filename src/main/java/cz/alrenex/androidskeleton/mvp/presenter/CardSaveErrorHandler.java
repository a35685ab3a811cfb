package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.CardView;

import e.c.c_2;

/**
 * Passes the view and error to handleError, which tolerates a null view.
 */
final class CardSaveErrorHandler implements c_2 {
    private final CardPresenter presenter;

    CardSaveErrorHandler(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object healthCardView, Object throwable) {
        CardPresenter.handleError((CardView) healthCardView, (Throwable) throwable);
    }
}
