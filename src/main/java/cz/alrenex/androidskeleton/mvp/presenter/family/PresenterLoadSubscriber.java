package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Splits a delivery into a sparse-records success action and an action that logs load errors.
 */
public final class PresenterLoadSubscriber implements e.c.b_2 {
    private final RecordsPresenter presenter;

    @Override
    public final void call(Object delivery) {
        RecordsPresenter recordsPresenter = this.presenter;
        ((b.b.a.c_2) delivery).a(new ShowSparseRecordsAction(recordsPresenter), new LogRecordsLoadErrorAction(recordsPresenter));
    }

    public PresenterLoadSubscriber(RecordsPresenter recordsPresenter) {
        this.presenter = recordsPresenter;
    }
}
