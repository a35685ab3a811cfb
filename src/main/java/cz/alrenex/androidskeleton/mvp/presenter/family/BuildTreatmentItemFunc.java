/*
 * Stateless Func1, kept as one shared instance, that turns a Treatment into a TreatmentItem by
 * passing it to RecordsPresenter.toTreatmentItem; toTreatmentItems maps each list element through
 * it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Treatment;

final class BuildTreatmentItemFunc implements rx.functions.Func1 {
    private static final BuildTreatmentItemFunc INSTANCE = new BuildTreatmentItemFunc();

    private BuildTreatmentItemFunc() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public final java.lang.Object call(Object treatment) {
        // An argument that is not a Treatment throws ClassCastException here.
        return RecordsPresenter.toTreatmentItem((Treatment) treatment);
    }
}
