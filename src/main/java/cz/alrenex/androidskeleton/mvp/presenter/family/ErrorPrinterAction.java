package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Stateless action shared through a single instance; it prints the stack trace of the error.
 */
final class ErrorPrinterAction implements e.c.b_2 {
    private static final ErrorPrinterAction INSTANCE = new ErrorPrinterAction();

    private ErrorPrinterAction() {
    }

    public static e.c.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
