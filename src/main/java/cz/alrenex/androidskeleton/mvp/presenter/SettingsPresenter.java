/*
 * Binds four stored settings to a FormView. On creation it subscribes to the AppPreferences
 * streams for notification sound, pin, SOS number and birthday notification. It hands each
 * delivery to a forwarder object and sends outer errors to a separate logger. search is the one
 * write path, and the static helpers each pass one value to one view method.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.os.Bundle;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.FormView;
import cz.alrenex.androidskeleton.repository.SessionStore;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<FormView> {

    public static final String TAG = SettingsPresenter.class.getName();

    @Inject
    public AppPreferences repository;

    @Inject
    public SessionStore scheduler;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come before the subscriptions below, which dereference repository.
        App.getAppComponent().inject(this);

        // add ties each subscription to the presenter's lifecycle. deliverLatestCache keeps the
        // latest value and delivers it together with the current view once one is attached.
        add(repository.observeNotificationSound()
                        .compose(SubscribeOnMainFunc.getInstance())
                        .compose(deliverLatestCache())
                        .subscribe(delivery -> delivery.split(new ViewStringForwarderThree(this), new ErrorForwarderFour(this)), ErrorLoggerOne.getInstance())
        );

        // The other three streams have the same shape but hand the whole Delivery to a forwarder
        // object instead of splitting it here.
        add(repository.observePin()
                        .compose(SubscribeOnMainFunc.getInstance())
                        .compose(deliverLatestCache())
                        .subscribe(new SubscribeForwarderOne(this), ErrorLoggerTwo.getInstance())
        );

        add(repository.observeSosNumber()
                        .compose(SubscribeOnMainFunc.getInstance())
                        .compose(deliverLatestCache())
                        .subscribe(new SubscribeForwarderTwo(this), ErrorLoggerThree.getInstance())
        );

        add(repository.observeNotifyBirthday()
                        .compose(SubscribeOnMainFunc.getInstance())
                        .compose(deliverLatestCache())
                        .subscribe(new SubscribeForwarderThree(this), ErrorLoggerFour.getInstance())
        );
    }

    /**
     * Only stores query as the notification sound; nothing is searched or returned.
     */
    public final void search(String query) {
        repository.setNotificationSound(query);
    }

    /**
     * The static helpers take the view explicitly and read no presenter state. Each passes its
     * argument unchanged to the view method of the same name, so a null view throws
     * NullPointerException.
     */
    static void showName(FormView view, String sosNumber) {
        view.showName(sosNumber);
    }

    static void showEmail(FormView view, String pin) {
        view.showEmail(pin);
    }

    static void showPhone(FormView view, String soundUri) {
        view.showPhone(soundUri);
    }

    static void setValid(FormView view, Boolean notifyBirthday) {
        view.setValid(notifyBirthday);
    }

    /**
     * The three log helpers are identical: each only prints the stack trace.
     */
    static void logNameError(Throwable throwable) {
        throwable.printStackTrace();
    }

    static void logEmailError(Throwable throwable) {
        throwable.printStackTrace();
    }

    static void logPhoneError(Throwable throwable) {
        throwable.printStackTrace();
    }

}
