/*
 * Action1 that splits each nucleus Delivery: values go to the shared LoadingAction, and errors go
 * to a fresh SearchErrorAction bound to the presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

public final class SearchLoadAction implements rx.functions.Action1 {
    private final SearchPresenter presenter;
    @Override
    public final void call(Object delivery) {
        ((nucleus.presenter.delivery.Delivery) delivery).split(LoadingAction.getInstance(), new SearchErrorAction(presenter));
    }
    public SearchLoadAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }
}
