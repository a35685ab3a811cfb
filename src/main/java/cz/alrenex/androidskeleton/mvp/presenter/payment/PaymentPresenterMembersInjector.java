/*
 * Fills the injected fields of a PaymentPresenter. It first runs the injector for the
 * BasePresenter fields, then takes one value from each of five providers and assigns it to the
 * matching package-private field. Instances are built only through create, and the stored
 * providers are read again on every injectMembers call. billingClient is not touched here; the
 * presenter sets it itself in onCreate.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.payment.PaymentView;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.BillingService;
import cz.alrenex.androidskeleton.repository.SessionStore;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class PaymentPresenterMembersInjector implements dagger.MembersInjector<PaymentPresenter>
{
	private final dagger.MembersInjector<BasePresenter<PaymentView>> presenterMembersInjector;
	private final Provider<ApiService> purchaseInteractorProvider;
	private final Provider<BillingService> billingInteractorProvider;
	private final Provider<SessionStore> userInteractorProvider;
	private final Provider<AppPreferences> sessionStoreProvider;
	private final Provider<App> appProvider;

	/**
	 * The asserts reject null arguments only when assertions are enabled at run time. Otherwise a
	 * null is stored and fails later, when injectMembers uses it.
	 */
	private PaymentPresenterMembersInjector(dagger.MembersInjector<BasePresenter<PaymentView>> presenterMembersInjector,
											Provider<ApiService> purchaseInteractorProvider,
											Provider<BillingService> billingInteractorProvider,
											Provider<SessionStore> userInteractorProvider,
											Provider<AppPreferences> sessionStoreProvider,
											Provider<App> appProvider)
	{
		assert presenterMembersInjector != null;
		this.presenterMembersInjector = presenterMembersInjector;
		assert purchaseInteractorProvider != null;
		this.purchaseInteractorProvider = purchaseInteractorProvider;
		assert billingInteractorProvider != null;
		this.billingInteractorProvider = billingInteractorProvider;
		assert userInteractorProvider != null;
		this.userInteractorProvider = userInteractorProvider;
		assert sessionStoreProvider != null;
		this.sessionStoreProvider = sessionStoreProvider;
		assert appProvider != null;
		this.appProvider = appProvider;
	}

	@Override
	public void injectMembers(PaymentPresenter instance)
	{
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		// Base fields are filled first, then the presenter's own. Each provider's get runs on
		// every injection, so whether a field receives a shared or a fresh value depends on that
		// provider.
		presenterMembersInjector.injectMembers(instance);
		instance.purchaseInteractor = purchaseInteractorProvider.get();
		instance.billingInteractor = billingInteractorProvider.get();
		instance.userInteractor = userInteractorProvider.get();
		instance.sessionStore = sessionStoreProvider.get();
		instance.app = appProvider.get();
	}

	/**
	 * Static factory and the only way to build this injector, because the constructor is private.
	 * It passes its arguments straight through.
	 */
	public static dagger.MembersInjector<PaymentPresenter> create(
			dagger.MembersInjector<BasePresenter<PaymentView>> presenterMembersInjector,
			Provider<ApiService> purchaseInteractorProvider,
			Provider<BillingService> billingInteractorProvider,
			Provider<SessionStore> userInteractorProvider,
			Provider<AppPreferences> sessionStoreProvider,
			Provider<App> appProvider)
	{
		return new PaymentPresenterMembersInjector(
				presenterMembersInjector,
				purchaseInteractorProvider,
				billingInteractorProvider,
				userInteractorProvider,
				sessionStoreProvider,
				appProvider);
	}
}
