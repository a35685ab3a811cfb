/*
 * Error callback that passes the presenter's current view and the Throwable to
 * TreatmentPresenter.handleError, which prints the trace and hides progress when a view is
 * attached.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import rx.functions.Action1;

/**
 *  "utility" for presenter
 */

public final class PresenterErrorAction implements Action1 {
    private final TreatmentPresenter presenter;

      public PresenterErrorAction(TreatmentPresenter presenter) {
           this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {

        TreatmentPresenter treatmentPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        TreatmentPresenter.handleError(  treatmentPresenter.getView(), th );
    }
}
