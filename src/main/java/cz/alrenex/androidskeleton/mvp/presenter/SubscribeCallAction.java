/*
 * Splits each Delivery for BmiPresenter: a value goes to SetValueAction and an error to
 * ErrorForwarderTwo, both created anew for each delivery and bound to the same presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import nucleus.presenter.delivery.Delivery;
import rx.functions.Action1;

public final class SubscribeCallAction implements Action1<Delivery> {

    private final BmiPresenter presenter;

    @Override
    public void call(Delivery delivery) {
        BmiPresenter presenter = this.presenter;
        delivery.split(new SetValueAction(presenter),
                new ErrorForwarderTwo(presenter));
    }

    public SubscribeCallAction(BmiPresenter presenter) {
        this.presenter = presenter;
    }

}
