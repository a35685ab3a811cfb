/*
 * Turns a SocialResponse into the value AccountRepository.processAuthResult returns when given
 * both the response and the User taken from it; the repository does all the work.
 */
package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.domain.response.SocialResponse;

import rx.functions.Func1;

final class SocialMapFunc implements Func1 {
    private final AccountRepository owner;

    @Override
    public final Object call(Object value) {
        AccountRepository repository = this.owner;
        SocialResponse response = (SocialResponse)value;
        User user = response.getUser();
        return repository.processAuthResult(response, user);
    }

    SocialMapFunc(AccountRepository owner) {
        this.owner = owner;
    }
}
