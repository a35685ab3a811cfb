/*
 * Value branch of a split Delivery that puts the ProgressView into its empty state, whatever value
 * is delivered.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.ProgressView;

import rx.functions.Action2;

final class CardSuccessAction implements Action2<ProgressView, Object> {
    private final CardPresenter2 presenter;

    CardSuccessAction(CardPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ProgressView progressView, Object value) {
        progressView.showEmpty();
    }
}
