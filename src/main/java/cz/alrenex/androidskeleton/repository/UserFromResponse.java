/*
 * Stateless singleton function, shared through getInstance, that casts its input to SocialResponse
 * and returns its user; input of any other type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

final class UserFromResponse implements Func1 {
    private static final UserFromResponse INSTANCE = new UserFromResponse();

    private UserFromResponse() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object o) {
        return ((SocialResponse) o).getUser();
    }
}
