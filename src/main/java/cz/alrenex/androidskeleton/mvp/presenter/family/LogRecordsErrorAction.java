/*
 * Action1 used as the subscription error handler of setCard's treatment chain; it passes the
 * Throwable to RecordsPresenter.logError, which prints its stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class LogRecordsErrorAction implements rx.functions.Action1 {
    private final RecordsPresenter owner;

    public LogRecordsErrorAction(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object error) {
        RecordsPresenter.logError((Throwable) error);
    }
}
