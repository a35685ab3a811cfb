/*
 * Error action that passes a Throwable, with the presenter's current view, to
 * CardPresenter.handleError, which accepts a null view and then only prints the trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

public final class CardSaveErrorAction implements Action1 {

    private final CardPresenter presenter;

    public CardSaveErrorAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object saveErrorHandler) {
        CardPresenter target = this.presenter;
        Throwable throwable = (Throwable) saveErrorHandler;
        CardPresenter.handleError(target.getView(), throwable);
    }
}
