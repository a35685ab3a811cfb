/*
 * Pairs the signed-in user with its tokens; either part is null when the response lacks it. Only
 * the user has a setter, so code can replace it while the credentials stay as read.
 */
package cz.alrenex.androidskeleton.domain.response;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.domain.model.UserCredentials;

/**
 * Body of the sign-in, sign-up and token calls: the user and the tokens issued for it.
 */
public class SocialResponse {
    public static final String TAG = SocialResponse.class.getName();

    User user;
    UserCredentials credentials;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserCredentials getCredentials() {
        return credentials;
    }
}
