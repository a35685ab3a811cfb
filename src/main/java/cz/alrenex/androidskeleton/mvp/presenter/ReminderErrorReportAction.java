/*
 * Passes a stream error to ReminderPresenter.handleError with whatever view the presenter holds
 * when the error arrives. That view may be null, which handleError allows.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

public final class ReminderErrorReportAction implements rx.functions.Action1<Throwable> {

    private final ReminderPresenter presenter;

    public ReminderErrorReportAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        ReminderPresenter.handleError(presenter.getView(), throwable);
    }

}
