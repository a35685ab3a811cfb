/*
 * Copies five fields out of a User when it is built. Because of the SerializedName annotation, the
 * name is written under the JSON key username; the other fields use their own names. Fields the
 * user has not set stay null.
 */
package cz.alrenex.androidskeleton.domain.request;

import com.google.gson.annotations.SerializedName;

import cz.alrenex.androidskeleton.domain.model.User;

/**
 * Body of sign-up and profile updates: the account fields of the user.
 */
public class UserRequest {
    public static final String TAG = UserRequest.class.getName();

    String email;
    String password;
    @SerializedName("username")
    String name;
    String notifyBirthday;
    String sosPhone;

    public UserRequest(User user) {
        email = user.getEmail();
        password = user.getPassword();
        name = user.getName();
        notifyBirthday = user.getNotifyBirthday();
        sosPhone = user.getSosPhone();
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }
}
