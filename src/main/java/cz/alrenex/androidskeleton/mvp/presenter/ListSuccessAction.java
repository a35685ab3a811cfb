/*
 * Value branch of a split Delivery that passes the delivered raw List straight to
 * HistoryView.showHistory.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.HistoryView;

import java.util.List;

import rx.functions.Action2;

final class ListSuccessAction implements Action2<HistoryView, List> {
    private final ListPresenter presenter;

    ListSuccessAction(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(HistoryView historyView, List list) {
        historyView.showHistory(list);
    }
}
