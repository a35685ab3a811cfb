/*
 * Side-effect action that ignores the emitted item and turns the notifications flag of the
 * repository's token store off.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

final class HideProgressAction implements Action1 {
    private final AccountRepository presenter;

    HideProgressAction(AccountRepository AccountRepository) {
        this.presenter = AccountRepository;
    }

    @Override
    public final void call(Object obj) {
        this.presenter.tokenStore.setNotificationsEnabled(false);
    }
}
