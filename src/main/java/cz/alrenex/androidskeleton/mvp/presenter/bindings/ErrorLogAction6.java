package cz.alrenex.androidskeleton.mvp.presenter.bindings;

/**
 * Stack-trace logger singleton.
 */
public final class ErrorLogAction6 implements e.c.b_2 {
    private static final ErrorLogAction6 INSTANCE = new ErrorLogAction6();
    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction6() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
