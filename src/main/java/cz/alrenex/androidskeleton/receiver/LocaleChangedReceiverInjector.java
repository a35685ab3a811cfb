package cz.alrenex.androidskeleton.receiver;

import android.content.BroadcastReceiver;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Fills the receiver's injected fields. The supertype's members go first, then the preference
 * store.
 */
public final class LocaleChangedReceiverInjector implements a.a_2<LocaleChangedReceiver> {

    private final a.a_2<BroadcastReceiver> memberInjector;
    private final Provider<AppPreferences> repositoryProvider;

    @Override
    public final void a(LocaleChangedReceiver instance) {
        // A null instance fails here with a clear message rather than on a later field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are filled before this class's own field.
        memberInjector.a(instance);
        instance.languageStore = repositoryProvider.get();
    }

    private LocaleChangedReceiverInjector(
            a.a_2<BroadcastReceiver> memberInjector,
             Provider<AppPreferences> repositoryProvider) {

        // Checked only when assertions are enabled. Otherwise a null dependency surfaces on first
        // injection.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * This factory is the only way in, because the constructor is private.
     */
    public static a.a_2<LocaleChangedReceiver> create(
            a.a_2<BroadcastReceiver> memberInjector,
            Provider<AppPreferences> repositoryProvider) {  return new LocaleChangedReceiverInjector(memberInjector, repositoryProvider);
    }
}
