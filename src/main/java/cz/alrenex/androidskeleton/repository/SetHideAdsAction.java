/*
 * Ignores the emitted value and copies the hide-ads flag of the user captured at construction into
 * the repository's settings through setAds.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

import cz.alrenex.androidskeleton.domain.model.User;

final class SetHideAdsAction implements Action1 {
    private final AccountRepository presenter;
    private final User user;

    @Override
    public final void call(Object o) {
        AccountRepository presenter = this.presenter;
        User user = this.user;
        presenter.settings.setAds(user.isHideAds());
    }

    SetHideAdsAction(AccountRepository presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }
}
