package cz.alrenex.androidskeleton.mvp.presenter.bindings;

/**
 * Stack-trace logger singleton.
 */
public final class ErrorLogAction7 implements e.c.b_2 {
    private static final ErrorLogAction7 INSTANCE = new ErrorLogAction7();
    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction7() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
