/*
 * Stateless singleton that maps each SocialResponse to its user, exactly as UserExtractor does;
 * other item types fail the cast.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

final class UserGetter implements Func1 {
    private static final UserGetter INSTANCE = new UserGetter();

    private UserGetter() {
    }

    @Override
    public final Object call(Object obj) {
        return ((SocialResponse)obj).getUser();
    }

    public static Func1 instance() {
        return INSTANCE;
    }
}
