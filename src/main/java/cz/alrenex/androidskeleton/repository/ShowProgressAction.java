/*
 * Side-effect action that ignores the emitted item and sets the hide-ads flag of the repository's
 * token store to true.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

final class ShowProgressAction implements Action1 {
    private final AccountRepository presenter;

    ShowProgressAction(AccountRepository AccountRepository) {
        this.presenter = AccountRepository;
    }

    @Override
    public final void call(Object obj) {
        this.presenter.tokenStore.setHideAds(true);
    }
}
