/*
 * Copies a User's hide-ads flag into the AccountRepository's settings through setAds, using the
 * repository's settings field directly. As an Action1 it returns nothing and leaves the User
 * unchanged.
 */
package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.User;

import rx.functions.Action1;

final class HideAdsAction implements Action1 {
    private final AccountRepository owner;

    @Override
    public final void call(Object value) {
        AccountRepository repository = this.owner;
        User user = (User)value;
        boolean hideAds = user.isHideAds();
        repository.settings.setAds(hideAds);
    }

    HideAdsAction(AccountRepository owner) {
        this.owner = owner;
    }
}
