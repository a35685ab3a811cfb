/*
 * Fills an AgendaAdapter's injected fields. injectMembers first hands the instance to the injector
 * for its RecyclerView.Adapter supertype, then sets dataSource from the provider. Instances come
 * only from create, because the constructor is private.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.support.v7.widget.RecyclerView;

import cz.alrenex.androidskeleton.files.AgendaDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgendaAdapterInjector implements MembersInjector<AgendaAdapter> {
    private final MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> adapterInjector;
    private final Provider<AgendaDataSource> provider;

    @Override
    public final void injectMembers(AgendaAdapter instance) {
        // A null target fails here with a NullPointerException, before either injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.adapterInjector.injectMembers(instance);
        // The provider is asked again on every injection, so whether adapters share one
        // AgendaDataSource depends on how that provider is scoped.
        instance.dataSource = this.provider.get();
    }

    private AgendaAdapterInjector(MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> adapterInjector, Provider<AgendaDataSource> provider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument shows
        // up later, at the first injection.
        assert adapterInjector != null;
        this.adapterInjector = adapterInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<AgendaAdapter> create(MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> adapterInjector, Provider<AgendaDataSource> provider) {
        return new AgendaAdapterInjector(adapterInjector, provider);
    }
}
