/*
 * Success half of the split in CardLoadAction: it ignores the delivered value and tells the
 * attached InspectionView to show its empty state.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import cz.alrenex.androidskeleton.mvp.view.inspection.InspectionView;

import rx.functions.Action2;

class CardCompletedAction implements Action2 {
    private final CardPresenter presenter;

    CardCompletedAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o, Object comp) {
        ((InspectionView) o).showEmpty();
    }
}
