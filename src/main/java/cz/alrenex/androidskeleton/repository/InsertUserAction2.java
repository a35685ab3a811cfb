/*
 * Ignores the emitted value and inserts, through the repository's userDao, the user captured at
 * construction, not anything the stream emits.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

import cz.alrenex.androidskeleton.domain.model.User;

final class InsertUserAction2 implements Action1 {
    private final AccountRepository presenter;
    private final User user;

    @Override
    public final void call(Object o) {
        AccountRepository presenter = this.presenter;
        User user = this.user;
        presenter.userDao.insertItem(user);
    }

    InsertUserAction2(AccountRepository presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }
}
