package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Shared stateless callback; history errors are only printed, and the view is not told.
 */
final class LogRecordErrorAction implements e.c.c_2 {
    private static final LogRecordErrorAction INSTANCE = new LogRecordErrorAction();

    private LogRecordErrorAction() {
    }

    public static e.c.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public final void a(Object view, Object error) {
        RecordsPresenter.printHistoryError((Throwable) error);
    }
}
