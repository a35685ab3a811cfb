package cz.alrenex.androidskeleton.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.FormView;
import cz.alrenex.androidskeleton.repository.SessionStore;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

/**
 * Subscribes to four preference streams, each delivered on the main thread and bound to the
 * presenter's lifecycle.
 */
public class SettingsPresenter extends BasePresenter<FormView> {

    public static final String TAG = SettingsPresenter.class.getName();

    @Inject
    public AppPreferences repository;

    @Inject
    public SessionStore scheduler;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fields are injected only after super.onCreate, so they are unset during the base class's
        // onCreate.
        App.getAppComponent().inject(this);

        // Main-thread scheduling is applied before the lifecycle binding here, which is the
        // reverse of the order used in UserPresenter.
        addSubscription(repository.observeNotificationSound()
                        .a(SubscribeOnMainFunc.getInstance())
                        .a(lifecycle())
                        .a(delivery -> delivery.a(new NotificationSoundAction(this), new NotificationSoundErrorAction(this)), NotificationSoundErrorPrinter.getInstance())
        );

        addSubscription(repository.observePin()
                        .a(SubscribeOnMainFunc.getInstance())
                        .a(lifecycle())
                        .a(new SubscribePinAction(this), PinErrorPrinter.getInstance())
        );

        addSubscription(repository.observeSosNumber()
                        .a(SubscribeOnMainFunc.getInstance())
                        .a(lifecycle())
                        .a(new SubscribeSosNumberAction(this), SosNumberErrorPrinter.getInstance())
        );

        addSubscription(repository.observeNotifyBirthday()
                        .a(SubscribeOnMainFunc.getInstance())
                        .a(lifecycle())
                        .a(new SubscribeNotifyBirthdayAction(this), NotifyBirthdayErrorPrinter.getInstance())
        );
    }

    /**
     * Stores the query as the notification sound; the sound subscription then redelivers it to the
     * view.
     */
    public final void search(String query) {
        repository.setNotificationSound(query);
    }

}
