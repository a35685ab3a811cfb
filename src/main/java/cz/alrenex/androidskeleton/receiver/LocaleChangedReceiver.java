package cz.alrenex.androidskeleton.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import java.util.Locale;

import javax.inject.Inject;

public class LocaleChangedReceiver extends BroadcastReceiver {
    public static final String TAG = LocaleChangedReceiver.class.getName();

    @Inject AppPreferences languageStore;

    public LocaleChangedReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injected per broadcast: a receiver declared in the manifest can be created before
        // Application.onCreate has built the component (Robolectric registers it at start-up).
        App.getAppComponent().inject(this);
        // Move the push topic subscription from the previous language to the current one
        String lastLocale = languageStore.getLastLocale();
        // The old topic is dropped before the new one is joined, so a repeated broadcast with an
        // unchanged language ends subscribed.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().unsubscribeFromTopic(lastLocale);
        String currentLocale = Locale.getDefault().getLanguage().toUpperCase();
        // The language is saved upper-cased before subscribing, so the next broadcast unsubscribes
        // exactly the topic joined here.
        languageStore.setLastLocale(currentLocale);
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic(currentLocale);
    }

}
