package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Shared stateless action that does nothing with the value it receives.
 */
public final class NoOpCardAction implements e.c.b_2 {
    private static final NoOpCardAction INSTANCE = new NoOpCardAction();

    private NoOpCardAction() {
    }

    public static e.c.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object value) {
        FamilyPresenter.noOp();
    }
}
