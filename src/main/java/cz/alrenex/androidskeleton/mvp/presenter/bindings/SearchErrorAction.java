/*
 * Error half of SearchLoadAction's split. It prints the error's stack trace, then turns the
 * LoadingView's loading indicator off.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

final class SearchErrorAction implements rx.functions.Action2 {
    private final SearchPresenter presenter;

    SearchErrorAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object view, Object error) {
        ((Throwable) error).printStackTrace();
        ((LoadingView) view).setLoading(false);
    }
}
