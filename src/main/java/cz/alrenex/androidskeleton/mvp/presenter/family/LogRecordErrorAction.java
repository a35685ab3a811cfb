/*
 * Stateless Action2, kept as one shared instance, that loadRecords uses for the error half of a
 * history Delivery; it ignores the view and prints the Throwable through
 * RecordsPresenter.printHistoryError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class LogRecordErrorAction implements rx.functions.Action2 {
    private static final LogRecordErrorAction INSTANCE = new LogRecordErrorAction();

    private LogRecordErrorAction() {
    }

    public static rx.functions.Action2 instance() {
        return INSTANCE;
    }

    @Override
    public final void call(Object view, Object error) {
        RecordsPresenter.printHistoryError((Throwable) error);
    }
}
