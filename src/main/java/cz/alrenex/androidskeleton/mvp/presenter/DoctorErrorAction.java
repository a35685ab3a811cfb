/*
 * Error action that casts its argument to Throwable and hands it, with the presenter's current
 * view, to DoctorVisitPresenter.onDeleteError; the view is passed as is, with no null check here.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.DoctorView;

import rx.functions.Action1;

public final class DoctorErrorAction implements Action1 {

    private final DoctorVisitPresenter presenter;

    public DoctorErrorAction(DoctorVisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object visitToDelete) {
        DoctorVisitPresenter target = this.presenter;
        Throwable throwable = (Throwable) visitToDelete;
        DoctorVisitPresenter.onDeleteError(target.getView(), throwable);
    }
}
