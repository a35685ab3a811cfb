/*
 * Action2 for the error half of a records Delivery; it ignores the view and prints the Throwable's
 * stack trace through RecordsPresenter.printRecordsError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class LogRecordsLoadErrorAction implements rx.functions.Action2 {
    private final RecordsPresenter owner;

    LogRecordsLoadErrorAction(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object error) {
        RecordsPresenter.printRecordsError((java.lang.Throwable) error);
    }
}
