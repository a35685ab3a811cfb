package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;

/**
 * Duplicate non-null PagerView predicate kept as its own singleton.
 */
public final class ResultCheckFunc2 implements e.c.f_2 {
    private static final ResultCheckFunc2 INSTANCE = new ResultCheckFunc2();
    public static e.c.f_2 getInstance() {
        return INSTANCE;
    }
    private ResultCheckFunc2() { }
    @Override
    public final Object call(Object view) {
        return ((PagerView) view) != null;
    }
}
