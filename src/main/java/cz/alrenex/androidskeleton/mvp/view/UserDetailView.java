/*
 * View contract for one user, with progress on and off and an empty state.
 */
package cz.alrenex.androidskeleton.mvp.view;

import cz.alrenex.androidskeleton.domain.model.User;

public interface UserDetailView {

    void showProgress();

    void showUser(User user);

    void showEmpty();

    void hideProgress();

}
