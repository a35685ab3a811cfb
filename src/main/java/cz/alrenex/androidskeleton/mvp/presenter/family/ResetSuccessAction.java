package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Reset success callback that ignores both the view and the value.
 */
final class ResetSuccessAction implements e.c.c_2 {
    private final FamilyCardPresenter presenter;

    ResetSuccessAction(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }

    @Override
    public final void a(Object view, Object value) {
        FamilyCardPresenter.access$900();
    }
}
