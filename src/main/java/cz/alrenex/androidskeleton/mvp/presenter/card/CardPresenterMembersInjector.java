/*
 * Fills a CardPresenter's injected fields: first whatever the base presenter's injector sets, then
 * dataManager from its provider.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.inspection.InspectionView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class CardPresenterMembersInjector implements dagger.MembersInjector<CardPresenter> {
  private final dagger.MembersInjector<BasePresenter<InspectionView>> baseMembersInjector;

  private final Provider<HealthRepository2> dataManagerProvider;

  /**
   * Null arguments are caught only by asserts, which run only when assertions are enabled;
   * otherwise a null surfaces later as a NullPointerException in injectMembers.
   */
  private CardPresenterMembersInjector(dagger.MembersInjector<BasePresenter<InspectionView>> baseMembersInjector, Provider<HealthRepository2> dataManagerProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CardPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before the subclass field. Each call asks the provider again, so whether
    // presenters share one repository depends on how the provider is scoped.
    baseMembersInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector.
   */
  public static dagger.MembersInjector<CardPresenter> create(dagger.MembersInjector<BasePresenter<InspectionView>> baseMembersInjector, Provider<HealthRepository2> dataManagerProvider) {  
      return new CardPresenterMembersInjector(baseMembersInjector, dataManagerProvider);
  }
}
