/*
 * Success callback for the list delivery split: Nucleus passes the attached view and the loaded
 * list, and FamilyCardPresenter.showRecords receives both as a raw List.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.HealthTypeView;

import java.util.List;

final class ListLoadedAction implements rx.functions.Action2 {
    private final FamilyCardPresenter presenter;

    ListLoadedAction(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }

    @Override
    public final void call(Object view, Object list) {
        FamilyCardPresenter.showRecords((HealthTypeView) view, (List) list);
    }
}
