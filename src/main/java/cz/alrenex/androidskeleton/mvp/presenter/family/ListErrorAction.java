package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * List load error callback that ignores the view.
 */
final class ListErrorAction implements e.c.c_2 {
    private final FamilyCardPresenter presenter;

    ListErrorAction(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }

    @Override
    public final void a(Object view, Object error) {
        FamilyCardPresenter.access$600((Throwable) error);
    }
}
