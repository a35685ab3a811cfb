/*
 * Error branch of a split Delivery for ListPresenter: it prints the stack trace and leaves the
 * HistoryView unchanged.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.HistoryView;

import rx.functions.Action2;

final class ListErrorAction implements Action2<HistoryView, Throwable> {
    private final ListPresenter presenter;

    ListErrorAction(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(HistoryView historyView, Throwable throwable) {
        throwable.printStackTrace();
    }
}
