/*
 * Passes the response and its user to AccountRepository.processAuthResult, then maps that stream
 * through UserExtractor so only users reach downstream.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

final class MergeUserThenMapFunc implements Func1 {
    private final AccountRepository presenter;

    MergeUserThenMapFunc(AccountRepository AccountRepository) {
        this.presenter = AccountRepository;
    }

    @Override
    public final Object call(Object obj) {
        AccountRepository AccountRepository = this.presenter;
        SocialResponse SocialResponse = (SocialResponse)obj;
        // UserExtractor casts every item, so the stream returned here must emit SocialResponse
        // values.
        return AccountRepository.processAuthResult(SocialResponse, SocialResponse.getUser()).map(UserExtractor.instance());
    }
}
