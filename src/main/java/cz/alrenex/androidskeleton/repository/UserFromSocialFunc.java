package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

final class UserFromSocialFunc implements e.c.f_2 {
    /**
     * One shared instance is enough because the function holds no state.
     */
    private static final UserFromSocialFunc INSTANCE = new UserFromSocialFunc();

    private UserFromSocialFunc() {
    }

    public static e.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object o) {
        // The input must be a SocialResponse, otherwise the cast throws ClassCastException.
        return ((SocialResponse) o).getUser();
    }

}
