/*
 * Sets a MyFamilyAdapter's injected members in two steps: first the members handled by the
 * RecyclerView.Adapter supertype injector, then repository from the HealthRepository2 provider.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.support.v7.widget.RecyclerView;

import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class MyFamilyAdapterMembersInjector implements dagger.MembersInjector {

    private final dagger.MembersInjector<RecyclerView.Adapter<MyFamilyAdapter.MyFamilyViewHolder>> adapterInjector;
    private final Provider<HealthRepository2> provider;

    @Override
    public final void injectMembers(final Object object) {
        MyFamilyAdapter instance = (MyFamilyAdapter) object;
        // A null target fails with an explicit NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            adapterInjector.injectMembers(instance);
            // The provider is queried on every injection, and whether it returns a shared instance
            // is up to the provider.
            instance.repository = provider.get();
        }
    }

    private MyFamilyAdapterMembersInjector(final dagger.MembersInjector<RecyclerView.Adapter<MyFamilyAdapter.MyFamilyViewHolder>> adapterInjector,
                                           final Provider<HealthRepository2> provider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null argument only
        // shows up later, in injectMembers.
        assert adapterInjector != null;
        this.adapterInjector = adapterInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<MyFamilyAdapter> create(final dagger.MembersInjector<RecyclerView.Adapter<MyFamilyAdapter.MyFamilyViewHolder>> adapterInjector,
                                                final Provider<HealthRepository2> provider) {
        return new MyFamilyAdapterMembersInjector(adapterInjector, provider);
    }
}
