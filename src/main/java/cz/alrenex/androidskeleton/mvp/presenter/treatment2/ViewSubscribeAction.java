package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import b.b.a.c_2;

import e.c.b_2;

public final class ViewSubscribeAction implements b_2 {
    private final TreatmentPresenter presenter;



    public ViewSubscribeAction( TreatmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {

          c_2 subscriber = ((c_2) obj);
          ViewLoadAction funcLoad = new ViewLoadAction(presenter);
          ViewFailureAction funcFailure = new ViewFailureAction(presenter);

         // Pairs the loading callback with the failure callback, so a failure also hides the
         // progress that was shown.
         subscriber.a( funcLoad,  funcFailure);
    }
}
