/*
 * Maps a SocialResponse to the value of its getUser, for use as an Rx mapping step. One stateless
 * instance is shared through getInstance, and any other input type throws ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

public final class UserExtractFunc implements rx.functions.Func1 {
    private static final UserExtractFunc INSTANCE = new UserExtractFunc();

    private UserExtractFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(final Object o) {
        return ((SocialResponse) o).getUser();
    }
}
