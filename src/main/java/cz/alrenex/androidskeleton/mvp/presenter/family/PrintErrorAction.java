package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Shared stateless action that prints the stack trace.
 */
final class PrintErrorAction implements e.c.b_2 {

    private static final PrintErrorAction INSTANCE =
            new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static e.c.b_2 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        ((java.lang.Throwable) error).printStackTrace();
    }
}
