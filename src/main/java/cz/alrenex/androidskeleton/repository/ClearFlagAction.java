/*
 * Side-effect action that ignores its input and sets the hide-ads flag on the owning
 * AccountRepository's tokenStore to false.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

final class ClearFlagAction implements Action1 {
    private final AccountRepository presenter;

    @Override
    public final void call(Object o) {
        this.presenter.tokenStore.setHideAds(false);
    }

    ClearFlagAction(AccountRepository presenter) {
        this.presenter = presenter;
    }
}
