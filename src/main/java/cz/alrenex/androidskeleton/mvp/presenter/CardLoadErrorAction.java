/*
 * Error action that sends a Throwable, together with the presenter's current view, to
 * CardPresenter.notifyError.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

public final class CardLoadErrorAction implements Action1 {
    private final CardPresenter presenter;

    public CardLoadErrorAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object throwable) {
        CardPresenter target = this.presenter;
        Throwable error = (Throwable) throwable;
        // notifyError calls the view directly, so this check keeps a presenter with no attached
        // view from throwing NullPointerException.
        if (target.getView() != null) {
            CardPresenter.notifyError(target.getView(), error);
        }
    }
}
