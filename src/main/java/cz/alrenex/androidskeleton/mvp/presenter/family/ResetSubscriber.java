package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Splits a delivery into reset-success and load-error actions.
 */
public final class ResetSubscriber implements e.c.b_2 {
    private final FamilyCardPresenter presenter;

    @Override
    public final void call(Object delivery) {
        FamilyCardPresenter familyCardPresenter = this.presenter;
        ((b.b.a.c_2) delivery).a(new ResetSuccessAction(familyCardPresenter), new LoadErrorAction(familyCardPresenter));
    }

    public ResetSubscriber(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }
}
