/*
 * Ignores the emitted value and stores the captured user's allowed human members minus five as the
 * cards count. For example, 8 allowed gives setCards(3), and fewer than 5 gives a negative count.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

import cz.alrenex.androidskeleton.domain.model.User;

final class UpdateMembersCountAction implements Action1 {
    private final AccountRepository presenter;
    private final User user;

    @Override
    public final void call(Object o) {
        AccountRepository presenter = this.presenter;
        User user = this.user;
        presenter.settings.setCards(user.getMembersHumanAllowed() - 5);
    }

    UpdateMembersCountAction(AccountRepository presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }
}
