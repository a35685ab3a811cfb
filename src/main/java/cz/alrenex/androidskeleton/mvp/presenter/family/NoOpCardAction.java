/*
 * Stateless Action1, kept as one shared instance, that ignores the value it receives and only
 * calls FamilyPresenter.noOp.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class NoOpCardAction implements rx.functions.Action1 {
    private static final NoOpCardAction INSTANCE = new NoOpCardAction();

    private NoOpCardAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object value) {
        FamilyPresenter.noOp();
    }
}
