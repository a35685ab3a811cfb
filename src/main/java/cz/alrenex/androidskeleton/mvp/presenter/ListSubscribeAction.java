/*
 * Splits each Delivery for ListPresenter: a list goes to ListSuccessAction, which shows it on the
 * HistoryView, and an error goes to ListErrorAction, which prints it.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import nucleus.presenter.delivery.Delivery;
import rx.functions.Action1;

public final class ListSubscribeAction implements Action1<Delivery> {
    private final ListPresenter presenter;

    public ListSubscribeAction(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Delivery delivery) {
        ListPresenter presenter = this.presenter;
        delivery.split(new ListSuccessAction(presenter), new ListErrorAction(presenter));
    }
}
