/*
 * Holds a single success flag fixed at construction and exposed through getSuccess.
 */
package cz.alrenex.androidskeleton.domain.response;

public class LoginResponse {
    public static final String TAG = LoginResponse.class.getName();

    boolean mSuccess;

    public LoginResponse(boolean success) {
        mSuccess = success;
    }

    public boolean getSuccess() {
        return mSuccess;
    }
}
