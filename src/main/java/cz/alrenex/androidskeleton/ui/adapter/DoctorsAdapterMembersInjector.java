/*
 * Sets a DoctorsAdapter's injected members in two steps: first the members handled by the
 * RecyclerView.Adapter supertype injector, then dataSource from the AgendaDataSource provider.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.support.v7.widget.RecyclerView;

import cz.alrenex.androidskeleton.files.AgendaDataSource;

import javax.inject.Provider;

public final class DoctorsAdapterMembersInjector implements dagger.MembersInjector {

    private final dagger.MembersInjector<RecyclerView.Adapter<DoctorsAdapter.ContactViewHolder>> adapterInjector;
    private final Provider<AgendaDataSource> provider;

    @Override
    public final void injectMembers(final Object object) {
        DoctorsAdapter instance = (DoctorsAdapter) object;
        // A null target fails with an explicit NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            adapterInjector.injectMembers(instance);
            // The provider is queried on every injection, and whether it returns a shared instance
            // is up to the provider.
            instance.dataSource = provider.get();
        }
    }

    private DoctorsAdapterMembersInjector(final dagger.MembersInjector<RecyclerView.Adapter<DoctorsAdapter.ContactViewHolder>> adapterInjector,
                                          final Provider<AgendaDataSource> provider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null argument only
        // shows up later, in injectMembers.
        assert adapterInjector != null;
        this.adapterInjector = adapterInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<DoctorsAdapter> create(final dagger.MembersInjector<RecyclerView.Adapter<DoctorsAdapter.ContactViewHolder>> adapterInjector,
                                               final Provider<AgendaDataSource> provider) {
        return new DoctorsAdapterMembersInjector(adapterInjector, provider);
    }
}
