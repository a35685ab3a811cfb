/*
 * Singleton filter that lets through only views that are not null, so a chain built on view()
 * skips the moments when no view is attached.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceContactView;

final class NonNullCheckFunc implements rx.functions.Func1 {
    private static final NonNullCheckFunc INSTANCE = new NonNullCheckFunc();

    private NonNullCheckFunc() {
    }

    /**
     * Returns the single raw instance typed as Func1<T, Boolean>, so callers of any view type
     * share it without a new allocation.
     */
    public static <T> rx.functions.Func1<T, Boolean> instance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object view) {
        return ContactPickPresenter.isViewAttached((InsuranceContactView) view);
    }
}
