/*
 * Stores the User's allowance of human members, minus 5, as the card count in the
 * AccountRepository settings.
 */
package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.User;

import rx.functions.Action1;

final class MembersHumanAction implements Action1 {
    private final AccountRepository owner;

    @Override
    public final void call(Object value) {
        AccountRepository repository = this.owner;
        User user = (User)value;
        int membersAllowed = user.getMembersHumanAllowed();
        // For example, an allowance of 8 gives setCards(3), and an allowance below 5 gives a
        // negative count.
        repository.settings.setCards(membersAllowed-5);
    }

    MembersHumanAction(AccountRepository owner) {
        this.owner = owner;
    }
}
