package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Accepts a raw argument and casts it, so passing anything other than a Throwable throws
 * ClassCastException.
 */
public final class CardPrintErrorAction implements rx.functions.Action1 {
    private static final CardPrintErrorAction INSTANCE = new CardPrintErrorAction();

    /** Private constructor. We only need one copy of this stateless instance. */
    private CardPrintErrorAction() {
        // singleton
    }

    @SuppressWarnings("unchecked")
    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
