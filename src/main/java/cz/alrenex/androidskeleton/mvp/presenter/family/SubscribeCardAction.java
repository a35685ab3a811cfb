package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Subscribes a delivery: success hides progress, failure shows the empty state.
 */
final class SubscribeCardAction implements e.c.b_2 {
    private final FamilyPresenter owner;

    SubscribeCardAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object delivery) {
        ((b.b.a.c_2) delivery).a(new ShowCardsAction(owner),
                new LogErrorAction(owner));
    }
}
