/*
 * View contract that receives a single User to display.
 */
package cz.alrenex.androidskeleton.mvp.view;

import cz.alrenex.androidskeleton.domain.model.User;

public interface UserView {

    void showUser(User user);
}
