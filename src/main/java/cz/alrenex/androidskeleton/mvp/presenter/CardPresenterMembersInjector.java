/*
 * Dagger members injector for CardPresenter3. It fills the presenter's four @Inject fields from
 * providers, after first running the injector for the BasePresenter<CardListView> supertype. The
 * constructor is private, so create() is the way to obtain one. Each provider is checked for null
 * only by assert, which takes effect only when assertions are enabled. injectMembers calls get()
 * on every provider at each injection, so whether the presenter gets a shared or a fresh object
 * depends on each provider's binding.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.CardListView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class CardPresenterMembersInjector implements dagger.MembersInjector<CardPresenter3> {
  private final dagger.MembersInjector<BasePresenter<CardListView >> membersInjector;
  private final Provider<HealthDataApi> dataSourceProvider;
  private final Provider<HealthRepository2> cardInteractorProvider;
  private final Provider<AppPreferences> bitmapLoaderProvider;
  private final Provider<Application> applicationProvider;

  private CardPresenterMembersInjector(dagger.MembersInjector<BasePresenter<CardListView >> membersInjector,
      Provider<HealthDataApi> dataSourceProvider,
      Provider<HealthRepository2> cardInteractorProvider,
      Provider<AppPreferences> bitmapLoaderProvider,
      Provider<Application> applicationProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert cardInteractorProvider != null;
    this.cardInteractorProvider = cardInteractorProvider;
    assert bitmapLoaderProvider != null;
    this.bitmapLoaderProvider = bitmapLoaderProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(CardPresenter3 instance) {
    // A null instance fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members go first, so the fields below are assigned after anything
    // BasePresenter injects.
    membersInjector.injectMembers(instance);
    instance.dataSource = dataSourceProvider.get();
    instance.cardInteractor = cardInteractorProvider.get();
    instance.bitmapLoader = bitmapLoaderProvider.get();
    instance.application = applicationProvider.get();
  }

  public static dagger.MembersInjector<CardPresenter3> create(
      dagger.MembersInjector<BasePresenter<CardListView >> membersInjector,
      Provider<HealthDataApi> dataSourceProvider,
      Provider<HealthRepository2> cardInteractorProvider,
      Provider<AppPreferences> bitmapLoaderProvider,
      Provider<Application> applicationProvider) {    return new CardPresenterMembersInjector(membersInjector, dataSourceProvider, cardInteractorProvider, bitmapLoaderProvider, applicationProvider);
  }
}
