/*
 * Maps each SocialResponse to what AccountRepository.processAuthResult returns for that response
 * and the user it carries.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

final class MergeUserFunc implements Func1 {
    private final AccountRepository presenter;

    MergeUserFunc(AccountRepository AccountRepository) {
        this.presenter = AccountRepository;
    }

    @Override
    public final Object call(Object obj) {
        AccountRepository AccountRepository = this.presenter;
        SocialResponse SocialResponse = (SocialResponse)obj;
        return AccountRepository.processAuthResult(SocialResponse, SocialResponse.getUser());
    }
}
