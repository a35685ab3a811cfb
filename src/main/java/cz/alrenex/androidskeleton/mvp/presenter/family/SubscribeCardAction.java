/*
 * Subscriber for a Nucleus Delivery that splits it, sending a value to ShowCardsAction, which
 * hides progress, and an error to LogErrorAction, which calls showEmpty.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class SubscribeCardAction implements rx.functions.Action1 {
    private final FamilyPresenter owner;

    SubscribeCardAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object delivery) {
        ((nucleus.presenter.delivery.Delivery) delivery).split(new ShowCardsAction(owner),
                new LogErrorAction(owner));
    }
}
