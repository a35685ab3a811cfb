/*
 * Stateless Action1, kept as one shared instance, that setCard and loadRecords use as a
 * subscription error handler; it prints the Throwable's stack trace to standard error.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class PrintErrorAction implements rx.functions.Action1 {

    private static final PrintErrorAction INSTANCE =
            new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object error) {
        ((java.lang.Throwable) error).printStackTrace();
    }
}
