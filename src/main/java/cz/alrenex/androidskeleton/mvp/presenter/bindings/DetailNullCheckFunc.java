package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;

/**
 * Predicate that is true when the view passed in is present; the cast accepts null.
 */
public final class DetailNullCheckFunc implements e.c.f_2 {
    private static final DetailNullCheckFunc INSTANCE = new DetailNullCheckFunc();
    public static e.c.f_2 getInstance() {
        return INSTANCE;
    }
    private DetailNullCheckFunc() { }
    @Override
    public final Object call(Object view) {
        return ((NavigationView) view) != null;
    }
}
