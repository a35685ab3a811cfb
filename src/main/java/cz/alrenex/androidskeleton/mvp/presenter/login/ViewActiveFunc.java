/*
 * A shared Func1 that returns Boolean true for any non-null argument and false for null, so a
 * filter using it passes only non-null items.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

public final class ViewActiveFunc implements rx.functions.Func1 {
    private static final ViewActiveFunc INSTANCE = new ViewActiveFunc();

    private ViewActiveFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(final Object o) {
        return o != null;
    }
}
