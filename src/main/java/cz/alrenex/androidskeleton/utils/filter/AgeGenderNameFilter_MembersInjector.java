/*
 * Fills the injected field of AgeGenderNameFilter: create stores the supertype injector and the
 * repository provider, and injectMembers runs the Filter injection before it sets repository from
 * the provider. Each injectMembers call asks the provider again, so what the filter gets depends
 * on the provider's scope.
 */
package cz.alrenex.androidskeleton.utils.filter;

import android.widget.Filter;

import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects AgeGenderNameFilter: the Filter members first, then the health repository.
 */
public final class AgeGenderNameFilter_MembersInjector implements MembersInjector<AgeGenderNameFilter> {
    private final MembersInjector<Filter> supertypeInjector;
    private final Provider<HealthRepository2> repositoryProvider;

    @Override
    public final void injectMembers(AgeGenderNameFilter instance) {
        // A null instance is refused with NullPointerException before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.repository = repositoryProvider.get();
    }

    private AgeGenderNameFilter_MembersInjector(MembersInjector<Filter> supertypeInjector, Provider<HealthRepository2> repositoryProvider) {
        // The asserts run only with assertions enabled; otherwise null arguments pass here until
        // injectMembers uses them.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AgeGenderNameFilter> create(MembersInjector<Filter> supertypeInjector, Provider<HealthRepository2> repositoryProvider) {
        return new AgeGenderNameFilter_MembersInjector(supertypeInjector, repositoryProvider);
    }
}
