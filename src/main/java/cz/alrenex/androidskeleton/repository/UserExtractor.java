package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

/**
 * Stateless, so one shared instance maps a SocialResponse to its user.
 */
final class UserExtractor implements e.c.f_2 {
    private static final UserExtractor INSTANCE = new UserExtractor();

    private UserExtractor() {
    }

    @Override
    public final Object call(Object obj) {
        return ((SocialResponse)obj).getUser();
    }

    public static e.c.f_2 instance() {
        return INSTANCE;
    }
}
