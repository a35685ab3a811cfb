/*
 * Dagger members injector for NameFilter. create pairs an injector for Filter's members with a
 * provider of HealthRepository2. injectMembers runs on an instance that already exists: it fills
 * the supertype's members first and then sets the repository field, so every call takes a value
 * from the provider.
 */
package cz.alrenex.androidskeleton.utils.filter;

import android.widget.Filter;

import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects NameFilter: the Filter members first, then the health repository.
 */
public final class NameFilter_MembersInjector implements MembersInjector<NameFilter> {
    private final MembersInjector<Filter> supertypeInjector;
    private final Provider<HealthRepository2> repositoryProvider;

    @Override
    public final void injectMembers(NameFilter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every call, so whether two filters share one repository depends
        // on the provider's binding and not on this class.
        instance.repository = repositoryProvider.get();
    }

    /**
     * Only create builds instances. The asserts reject null arguments only when the JVM runs with
     * assertions enabled; otherwise a null shows up later as a NullPointerException in
     * injectMembers.
     */
    private NameFilter_MembersInjector(MembersInjector<Filter> supertypeInjector, Provider<HealthRepository2> repositoryProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<NameFilter> create(MembersInjector<Filter> supertypeInjector, Provider<HealthRepository2> repositoryProvider) {
        return new NameFilter_MembersInjector(supertypeInjector, repositoryProvider);
    }
}
