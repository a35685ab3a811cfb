package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Shared stateless callback that prints a throwable's stack trace.
 */
public final class LogErrorAction2 implements e.c.b_2 {
    private static final LogErrorAction2 INSTANCE = new LogErrorAction2();

    private LogErrorAction2() {
    }

    public static e.c.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
