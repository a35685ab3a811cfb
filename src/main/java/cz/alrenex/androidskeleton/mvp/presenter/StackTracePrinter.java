package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Shared stateless handler that prints a stream error's stack trace.
 */
final class StackTracePrinter implements e.c.b_2<Throwable> {

    private static final StackTracePrinter instance = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static e.c.b_2<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }

}
