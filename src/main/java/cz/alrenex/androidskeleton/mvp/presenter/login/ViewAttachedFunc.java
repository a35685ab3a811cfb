package cz.alrenex.androidskeleton.mvp.presenter.login;

/**
 * Stateless shared instance that returns true exactly when its argument is non-null.
 */
public final class ViewAttachedFunc implements e.c.f_2 {
    private static final ViewAttachedFunc INSTANCE = new ViewAttachedFunc();

    private ViewAttachedFunc() {
    }

    public static e.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(final Object o) {
        return o != null;
    }
}
