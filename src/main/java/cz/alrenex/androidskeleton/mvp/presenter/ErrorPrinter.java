package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Shared stateless handler that prints a stream error's stack trace.
 */
final class ErrorPrinter implements e.c.b_2<Throwable> {

    private static final ErrorPrinter instance = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static e.c.b_2<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }

}
