/*
 * Func1 that maps a DoctorVisit to visitService.updateDoctorVisit, using the id of the presenter's
 * card field. The card must be set before the stream runs, or getId() throws NullPointerException.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;

import rx.functions.Func1;

public final class DoctorVisitSaveFunc implements Func1 {

    private final DoctorVisitPresenter presenter;

    public DoctorVisitSaveFunc(DoctorVisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object doctor) {
        DoctorVisitPresenter target = this.presenter;
        DoctorVisit visitToUpdate = (DoctorVisit) doctor;
        return target.visitService.updateDoctorVisit(target.card.getId(), visitToUpdate);
    }
}
