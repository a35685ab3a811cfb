package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Shared stateless action that calls FamilyPresenter.resetCard, whatever value it receives.
 */
public final class ResetCardAction implements e.c.b_2 {
    private static final ResetCardAction INSTANCE = new ResetCardAction();

    private ResetCardAction() {
    }

    public static e.c.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object value) {
        FamilyPresenter.resetCard();
    }
}
