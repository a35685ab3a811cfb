package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Splits a delivery into card-loaded and card-error actions.
 */
public final class CardLoadSubscriber implements e.c.b_2 {
    private final FamilyCardPresenter presenter;

    @Override
    public final void call(Object delivery) {
        FamilyCardPresenter familyCardPresenter = this.presenter;
        ((b.b.a.c_2) delivery).a(new CardLoadedAction(familyCardPresenter), new CardErrorAction(familyCardPresenter));
    }

    public CardLoadSubscriber(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }
}
