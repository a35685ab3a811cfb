package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Shared stateless handler that prints a throwable's stack trace.
 */
public final class ThrowablePrinter implements e.c.b_2<Throwable> {

    private static final ThrowablePrinter instance = new ThrowablePrinter();

    private ThrowablePrinter() {
    }

    public static e.c.b_2<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }

}
