/*
 * Error branch of a split Delivery for CardPresenter2: it hides the ProgressView's progress
 * indicator and discards the throwable.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.ProgressView;

import rx.functions.Action2;

final class CardRefreshAction implements Action2<ProgressView, Throwable> {
    private final CardPresenter2 presenter;

    CardRefreshAction(CardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ProgressView progressView, Throwable throwable) {
        progressView.hideProgress();
    }
}
