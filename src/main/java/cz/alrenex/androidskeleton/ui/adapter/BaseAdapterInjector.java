/*
 * Fills a CauseAdapter's injected fields. The BaseAdapter supertype injector runs first, then
 * repository is set from the HealthRepository2 provider. Instances come only from create, because
 * the constructor is private.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.widget.BaseAdapter;

import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAdapterInjector implements MembersInjector<CauseAdapter> {
    private final MembersInjector<BaseAdapter> adapterInjector;
    private final Provider<HealthRepository2> provider;

    @Override
    public final void injectMembers(CauseAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are injected before the subclass field, so the repository assignment
        // is the last write.
        this.adapterInjector.injectMembers(instance);
        instance.repository = this.provider.get();
    }

    /**
     * The asserts fire only when assertions are enabled, so a null argument is not always caught
     * here.
     */
    private BaseAdapterInjector(MembersInjector<BaseAdapter> adapterInjector, Provider<HealthRepository2> provider) {
        assert adapterInjector != null;
        this.adapterInjector = adapterInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<CauseAdapter> create(MembersInjector<BaseAdapter> adapterInjector, Provider<HealthRepository2> provider) {
        return new BaseAdapterInjector(adapterInjector, provider);
    }
}
