package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Binds one status value to both the success and error handlers for a toggle result.
 */
public final class CardToggleSubscriber implements e.c.b_2<b.b.a.c_2> {

    private final CardPresenter3 presenter;

    private final int status;

    public CardToggleSubscriber(CardPresenter3 presenter, int status) {

        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void call(b.b.a.c_2 cardViewTarget) {

        cardViewTarget.a(new CardVisibleAction(presenter, status), new CardHiddenOnErrorAction(presenter, status));
    }
}
