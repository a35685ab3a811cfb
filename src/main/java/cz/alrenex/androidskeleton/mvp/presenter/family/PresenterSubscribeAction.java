package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Splits a delivery into a success action that shows the record list and an error action that does
 * nothing.
 */
public final class PresenterSubscribeAction implements e.c.b_2 {
    private final RecordsPresenter presenter;

    @Override
    public final void call(Object delivery) {
        RecordsPresenter recordsPresenter = this.presenter;
        ((b.b.a.c_2) delivery).a(new ShowRecordListAction(recordsPresenter), new NoOpRecordsAction(recordsPresenter));
    }

    public PresenterSubscribeAction(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }
}
