/*
 * Value branch of a split Delivery that shows the ProgressView's progress indicator and ignores
 * the delivered value.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.ProgressView;

import rx.functions.Action2;

final class CardNavigateAction implements Action2<ProgressView, Object> {
    private final CardPresenter2 presenter;

    CardNavigateAction(CardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ProgressView progressView, Object value) {
        progressView.showProgress();
    }
}
