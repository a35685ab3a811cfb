/*
 * Action1 error handler for card loading that casts its argument to Throwable and passes it to
 * FamilyPresenter.logError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class LogCardLoadErrorAction implements rx.functions.Action1 {
    private final FamilyPresenter owner;

    public LogCardLoadErrorAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object error) {
        FamilyPresenter.logError((Throwable) error);
    }
}
