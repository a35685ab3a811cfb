package cz.alrenex.androidskeleton.mvp.presenter;

/**
 * Action prints error stack trace after data source error occurred
 */
final class CardErrorLogAction implements rx.functions.Action1<Throwable> {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    private static final CardErrorLogAction INSTANCE = new CardErrorLogAction();


    private CardErrorLogAction() {
        // singleton
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        // Only logs; the view is not told about the error here.
        throwable.printStackTrace();
    }
}
