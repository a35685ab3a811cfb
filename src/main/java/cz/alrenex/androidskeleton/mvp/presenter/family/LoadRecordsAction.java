package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Subscribes a delivery: treatments are shown on success, and errors go to PresenterErrorAction.
 */
public final class LoadRecordsAction implements e.c.b_2 {
    private final RecordsPresenter owner;

    public LoadRecordsAction(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object delivery) {
        ((b.b.a.c_2) delivery).a(new ShowRecordsAction(owner), new PresenterErrorAction(owner));
    }

}
