/*
 * Subscribe-level error handler for records that casts the value to Throwable and forwards it to
 * RecordsPresenter.logRecordError, with no view involved.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class PresenterErrorConsumer implements rx.functions.Action1 {
    private final RecordsPresenter presenter;

    @Override
    public final void call(Object error) {
        RecordsPresenter.logRecordError((Throwable) error);
    }

    public PresenterErrorConsumer(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }
}
