package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

/**
 * Stateless, so one shared instance returns the user of a SocialResponse.
 */
final class UserGetter implements e.c.f_2 {
    private static final UserGetter INSTANCE = new UserGetter();

    private UserGetter() {
    }

    @Override
    public final Object call(Object obj) {
        return ((SocialResponse)obj).getUser();
    }

    public static e.c.f_2 instance() {
        return INSTANCE;
    }
}
