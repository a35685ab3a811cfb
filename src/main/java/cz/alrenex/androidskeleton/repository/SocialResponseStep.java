/*
 * Func1 that passes a SocialResponse together with the user taken from it to
 * AccountRepository.processAuthResult, and returns that result.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

final class SocialResponseStep implements Func1 {
    private final AccountRepository merger;

    SocialResponseStep(AccountRepository merger) {
        this.merger = merger;
    }

    @Override
    public final Object call(Object a) {
        return merger.processAuthResult((SocialResponse) a, ((SocialResponse) a).getUser());
    }
}
