/*
 * Sets BillingManager's publicKey field from a String Provider; the manager's constructor triggers
 * this through the app component. A null target throws NullPointerException before the provider is
 * read. Instances come only from the static create factory, because the constructor is private.
 */
package cz.alrenex.androidskeleton.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingManagerMembersInjector implements MembersInjector<BillingManager> {
    private final Provider<String> provider;

    @Override
    public final void injectMembers(BillingManager instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.publicKey = this.provider.get();
        }
    }

    private BillingManagerMembersInjector(Provider<String> provider) {
        assert provider != null;

        this.provider = provider;
    }

    public static MembersInjector<BillingManager> create(Provider<String> provider) {
        return new BillingManagerMembersInjector(provider);
    }
}
