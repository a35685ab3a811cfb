package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;

/**
 * Same non-null test as DetailNullCheckFunc, kept as a separate singleton.
 */
public final class DetailCheckFunc implements e.c.f_2 {
    private static final DetailCheckFunc INSTANCE = new DetailCheckFunc();
    public static e.c.f_2 getInstance() {
        return INSTANCE;
    }
    private DetailCheckFunc() { }
    @Override
    public final Object call(Object view) {
        return ((NavigationView) view) != null;
    }
}
