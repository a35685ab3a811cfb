/*
 * Contract that CardPresenter's static helpers drive: progress on and off, one card, and empty,
 * error and retry states.
 */
package cz.alrenex.androidskeleton.mvp.view;

import cz.alrenex.androidskeleton.domain.model.Card;

public interface CardView {

    void showProgress();

    void showCard(Card card);

    void hideProgress();

    void showEmpty();

    void showError(Throwable throwable);

    void showRetry();

}
