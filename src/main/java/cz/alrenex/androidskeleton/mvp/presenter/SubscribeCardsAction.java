/*
 * Subscriber for CardPresenter3's card-list delivery. A list goes to ShowCardsAction for display,
 * and an error goes to HideLoadingAction, which shows the empty state.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

final class SubscribeCardsAction implements rx.functions.Action1<nucleus.presenter.delivery.Delivery> {

    private final CardPresenter3 presenter;

    SubscribeCardsAction(CardPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery target) {
        target.split(new ShowCardsAction(presenter), new HideLoadingAction(presenter));
    }
}
