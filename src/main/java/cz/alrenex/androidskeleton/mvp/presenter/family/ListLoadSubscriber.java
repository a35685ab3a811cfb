package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Splits a delivery into list-loaded and list-error actions.
 */
public final class ListLoadSubscriber implements e.c.b_2 {
    private final FamilyCardPresenter presenter;

    @Override
    public final void call(Object delivery) {
        FamilyCardPresenter familyCardPresenter = this.presenter;
        ((b.b.a.c_2) delivery).a(new ListLoadedAction(familyCardPresenter), new ListErrorAction(familyCardPresenter));
    }

    public ListLoadSubscriber(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }
}
