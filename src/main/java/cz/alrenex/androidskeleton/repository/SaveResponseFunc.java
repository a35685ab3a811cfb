/*
 * Takes a SocialResponse, passes it and its user to processAuthResult on the owning repository,
 * and maps that result through UserGetter. Input of any other type fails the cast.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

final class SaveResponseFunc implements Func1 {
    private final AccountRepository presenter;

    @Override
    public final Object call(Object o) {
        AccountRepository accountRepository = this.presenter;
        SocialResponse socialResponse = (SocialResponse) o;
        return accountRepository.processAuthResult(socialResponse, socialResponse.getUser()).map(UserGetter.instance());
    }

    SaveResponseFunc(AccountRepository accountRepository) {
        this.presenter = accountRepository;
    }
}
