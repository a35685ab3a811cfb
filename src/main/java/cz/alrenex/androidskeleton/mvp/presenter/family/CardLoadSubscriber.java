/*
 * Subscriber for the card-load stream: it splits each Nucleus Delivery so that a value goes to
 * CardLoadedAction and an error goes to CardErrorAction, both tied to the same presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class CardLoadSubscriber implements rx.functions.Action1 {
    private final FamilyCardPresenter presenter;

    @Override
    public final void call(Object delivery) {
        FamilyCardPresenter familyCardPresenter = this.presenter;
        ((nucleus.presenter.delivery.Delivery) delivery).split(new CardLoadedAction(familyCardPresenter), new CardErrorAction(familyCardPresenter));
    }

    public CardLoadSubscriber(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }
}
