/*
 * Ignores its input and maps it to the id that the presenter's alarmScheduler returns for the
 * presenter's current record.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

public final class LoadRecordAction implements rx.functions.Func1 {

    private final ReminderPresenter presenter;

    public LoadRecordAction(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        // presenter.record is read when call runs, not at construction, so a record set afterwards
        // is the one used.
        return presenter.alarmScheduler.getRecordId(presenter.record);
    }

}
