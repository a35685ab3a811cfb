/*
 * Dagger members injector for the locale receiver: it first runs the injector supplied for the
 * BroadcastReceiver supertype, then fills languageStore from the preferences provider. Instances
 * come only from the static create factory, which takes both collaborators.
 */
package cz.alrenex.androidskeleton.receiver;

import android.content.BroadcastReceiver;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class LocaleChangedReceiverInjector implements dagger.MembersInjector<LocaleChangedReceiver> {

    private final dagger.MembersInjector<BroadcastReceiver> memberInjector;
    private final Provider<AppPreferences> repositoryProvider;

    @Override
    public final void injectMembers(LocaleChangedReceiver instance) {
        // Fails fast on a null receiver, before either collaborator is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        memberInjector.injectMembers(instance);
        // The provider is asked on every call, so whether receivers share one preferences object
        // depends on that provider's scope.
        instance.languageStore = repositoryProvider.get();
    }

    private LocaleChangedReceiverInjector(
            dagger.MembersInjector<BroadcastReceiver> memberInjector,
             Provider<AppPreferences> repositoryProvider) {

        // These checks run only when the VM has assertions enabled.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<LocaleChangedReceiver> create(
            dagger.MembersInjector<BroadcastReceiver> memberInjector,
            Provider<AppPreferences> repositoryProvider) {  return new LocaleChangedReceiverInjector(memberInjector, repositoryProvider);
    }
}
