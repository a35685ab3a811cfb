package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

/**
 * Wires a delivery so that success shows the loaded insurance and failure goes to
 * ReportErrorAction.
 */
public final class LoadInsuranceAction implements e.c.b_2 {
    private final FamilyPresenter owner;

    public LoadInsuranceAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    /**
     * The argument is expected to be a b.b.a.c_2 delivery; any other type throws
     * ClassCastException.
     */
    @Override
    public final void call(Object delivery) {
        ((b.b.a.c_2) delivery).a(new e.c.c_2(){
                    @Override
                    public final void a(Object view, Object insurance) {
                        FamilyPresenter.showInsurance(LoadInsuranceAction.this.owner, (InsuranceView) view,
                                (Insurance) insurance);
                    }
                },
                new ReportErrorAction(this.owner));
    }
}
