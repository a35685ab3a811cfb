/*
 * Shared stateless function that casts its input to SocialResponse and returns its user; an input
 * of any other type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

final class UserFromSocialFunc implements Func1 {
    private static final UserFromSocialFunc INSTANCE = new UserFromSocialFunc();

    private UserFromSocialFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object o) {
        return ((SocialResponse) o).getUser();
    }

}
