/*
 * Side-effect action that takes the emitted SocialResponse and stores its user through the account
 * repository's userDao, emitting nothing itself.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Action1;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

final class InsertUserAction implements Action1 {
    private final AccountRepository presenter;

    InsertUserAction(AccountRepository AccountRepository) {
        this.presenter = AccountRepository;
    }

    @Override
    public final void call(Object obj) {
        AccountRepository AccountRepository = this.presenter;
        // Any item that is not a SocialResponse fails here with ClassCastException.
        SocialResponse socialResponse = (SocialResponse)obj;
        AccountRepository.userDao.insertItem(socialResponse.getUser());
    }
}
