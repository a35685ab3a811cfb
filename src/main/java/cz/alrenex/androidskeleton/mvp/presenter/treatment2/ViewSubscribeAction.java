/*
 * Subscriber callback for the presenter's save pipeline. Each emitted item is a Delivery, which is
 * split so that a value goes to ViewLoadAction and an error goes to ViewFailureAction, each called
 * with the view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import nucleus.presenter.delivery.Delivery;

import rx.functions.Action1;

public final class ViewSubscribeAction implements Action1 {
    private final TreatmentPresenter presenter;



    public ViewSubscribeAction( TreatmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {

          // Any emitted item that is not a Delivery fails on this cast.
          Delivery subscriber = ((Delivery) obj);
          ViewLoadAction funcLoad = new ViewLoadAction(presenter);
          ViewFailureAction funcFailure = new ViewFailureAction(presenter);

         subscriber.split( funcLoad,  funcFailure);
    }
}
