/*
 * Error branch of a split Delivery for CardPresenter2's ProgressView: it hides the progress
 * indicator and does nothing else with the throwable.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.ProgressView;

import rx.functions.Action2;

final class CardFailureAction implements Action2<ProgressView, Throwable> {
    private final CardPresenter2 presenter;

    CardFailureAction(CardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ProgressView progressView, Throwable throwable) {
        progressView.hideProgress();
    }
}
