package cz.alrenex.androidskeleton.mvp.presenter.bindings;

/**
 * Stack-trace logger; the argument must be a Throwable.
 */
public final class ErrorLogAction4 implements e.c.b_2 {
    private static final ErrorLogAction4 INSTANCE = new ErrorLogAction4();
    public static e.c.b_2 getInstance() {
        return INSTANCE;
    }
    private ErrorLogAction4() { }
    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
