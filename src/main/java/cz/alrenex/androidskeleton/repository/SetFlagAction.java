/*
 * Side-effect action that ignores its input and turns on the notifications flag in the owning
 * repository's tokenStore.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

final class SetFlagAction implements Action1 {
    private final AccountRepository presenter;

    @Override
    public final void call(Object o) {
        this.presenter.tokenStore.setNotificationsEnabled(true);
    }

    SetFlagAction(AccountRepository presenter) {
        this.presenter = presenter;
    }
}
