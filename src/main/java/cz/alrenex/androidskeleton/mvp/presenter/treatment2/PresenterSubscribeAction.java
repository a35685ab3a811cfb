package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import b.b.a.c_2;

import e.c.b_2;

public final class PresenterSubscribeAction implements b_2 {
    private final TreatmentPresenter presenter;

    public PresenterSubscribeAction( final TreatmentPresenter presenter) {
             this.presenter = presenter;
      }

    @Override
    public void call(Object obj) {
        // The argument is taken to be a c_2; any other type fails on this cast.
        c_2 subscriber = ((c_2) obj);

        ViewSuccessAction funcSuccess = new ViewSuccessAction(presenter);
        ViewErrorAction funcFailure = new ViewErrorAction(presenter);
        // Progress is not hidden on success here; the success callback only shows the empty state.
        subscriber.a(funcSuccess, funcFailure);
    }
}
