package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Registers the list and empty-state handlers against the view target once it is available.
 */
final class SubscribeCardsAction implements e.c.b_2<b.b.a.c_2> {

    private final CardPresenter3 presenter;

    SubscribeCardsAction(CardPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(b.b.a.c_2 target) {
        target.a(new ShowCardsAction(presenter), new HideLoadingAction(presenter));
    }
}
