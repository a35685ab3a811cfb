package cz.alrenex.androidskeleton.mvp.presenter.card;

import cz.alrenex.androidskeleton.mvp.view.inspection.InspectionView;

import e.c.c_2;

/**
 * Shows the view's empty state; the delivered value is ignored.
 */
class CardCompletedAction implements c_2 {
    private final CardPresenter presenter;

    CardCompletedAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Object o, Object comp) {
        ((InspectionView) o).showEmpty();
    }
}
