/*
 * Keeps a UserDetailView showing the current user. onCreate subscribes to the user stored by
 * UserDao and caches each delivered user in currentUser. onTakeView shows that cached user, or, if
 * there is none, fetches one from ApiService and inserts it through the DAO.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.dao.UserDao;
import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.UserDetailView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.repository.SessionStore;

import javax.inject.Inject;

public class UserPresenter extends BasePresenter<UserDetailView> {

    public static final String TAG = UserPresenter.class.getName();

    @Inject
    public ApiService apiClient;
    @Inject
    public HealthRepository2 preferences;
    @Inject
    public android.support.v4.app.NotificationManagerCompat fragmentManager;
    @Inject
    public SessionStore sessionStore;
    @Inject
    UserDao userDao;

    /**
     * Written only by the DAO subscription, and null until the first stored user is delivered.
     */
    User currentUser;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the subscription, which dereferences userDao.
        App.getAppComponent().inject(this);

        // Here deliverLatestCache comes before SubscribeOnMainFunc, the reverse of the order in
        // SettingsPresenter.
        add(userDao.getUser()
                .compose(deliverLatestCache())
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(delivery -> delivery.split((view, user) -> {
                    currentUser = user;
                    view.showUser(user);
                }, (view, error) -> {
                    // The error is only printed, and the view keeps whatever it last showed.
                    error.printStackTrace();
                }), StackTracePrinter.getInstance()));
    }

    @Override
    protected final void onTakeView(UserDetailView view) {
        super.onTakeView(view);
        // Runs on every attach, so each attach while currentUser is still null starts another
        // request.
        if (currentUser != null) {
            view.showUser(currentUser);
        } else {
            // no user cached yet: fetch it and store it, the DAO subscription delivers it
            apiClient.getUser()
                    .doOnNext(user -> userDao.insertItem(user))
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(NoOpAction.getInstance(), ErrorPrinter.getInstance());
        }
    }
}
