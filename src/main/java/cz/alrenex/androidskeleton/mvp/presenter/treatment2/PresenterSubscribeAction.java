package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import nucleus.presenter.delivery.Delivery;

import rx.functions.Action1;

public final class PresenterSubscribeAction implements Action1 {
    private final TreatmentPresenter presenter;

    public PresenterSubscribeAction( final TreatmentPresenter presenter) {
             this.presenter = presenter;
      }

    @Override
    public void call(Object obj) {
        // The argument is taken to be a Delivery; any other type fails on this cast.
        Delivery subscriber = ((Delivery) obj);

        ViewSuccessAction funcSuccess = new ViewSuccessAction(presenter);
        ViewErrorAction funcFailure = new ViewErrorAction(presenter);
        // Progress is not hidden on success here; the success callback only shows the empty state.
        subscriber.split(funcSuccess, funcFailure);
    }
}
