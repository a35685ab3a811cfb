/*
 * Takes the current and the new password as given and holds them under the field names oldPassword
 * and password. Nothing here checks either value.
 */
package cz.alrenex.androidskeleton.domain.request;

/**
 * Body of PATCH api/v1/users/me that changes the password.
 */
public class ChangePasswordRequest {
    public static final String TAG = ChangePasswordRequest.class.getName();

    String oldPassword;
    String password;

    public ChangePasswordRequest(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
    }
}
