/*
 * Subscriber for the record-list stream: it splits each Nucleus Delivery so that a list goes to
 * ListLoadedAction and an error goes to ListErrorAction, sharing one presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class ListLoadSubscriber implements rx.functions.Action1 {
    private final FamilyCardPresenter presenter;

    @Override
    public final void call(Object delivery) {
        FamilyCardPresenter familyCardPresenter = this.presenter;
        ((nucleus.presenter.delivery.Delivery) delivery).split(new ListLoadedAction(familyCardPresenter), new ListErrorAction(familyCardPresenter));
    }

    public ListLoadSubscriber(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }
}
