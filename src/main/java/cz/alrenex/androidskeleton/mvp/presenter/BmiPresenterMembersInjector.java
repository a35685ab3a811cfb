/*
 * Implements dagger.MembersInjector for BmiPresenter. create stores the injector of the base class
 * and a repository provider, and injectMembers uses both on each presenter. The provider is asked
 * again on every call, so whether presenters share one HealthRepository2 depends on how that
 * provider is scoped.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.BmiView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BmiPresenter, starting with its base class fields, then the
 * repository.
 */
public final class BmiPresenterMembersInjector implements dagger.MembersInjector<BmiPresenter> {
  private final dagger.MembersInjector<BasePresenter<BmiView>> supertypeInjector;
  
  private final Provider<HealthRepository2> healthRepository2Provider;
  
  @Override
  public final void injectMembers(final BmiPresenter instance) {
    // A null instance fails at once with a message rather than partway through.
    if (instance == null)
        throw new NullPointerException("Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    instance.repository = healthRepository2Provider.get();
  }
  
  private BmiPresenterMembersInjector(
      final dagger.MembersInjector<BasePresenter<BmiView>> supertypeInjector,
      final Provider<HealthRepository2> healthRepository2Provider) {  
    // The asserts only run when assertions are enabled; otherwise a null provider fails later, on
    // injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert healthRepository2Provider != null;
    this.healthRepository2Provider = healthRepository2Provider;
  }
  
  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static dagger.MembersInjector<BmiPresenter> create(
      final dagger.MembersInjector<BasePresenter<BmiView>> supertypeInjector,
      final Provider<HealthRepository2> healthRepository2Provider) {  
    return new BmiPresenterMembersInjector(supertypeInjector, healthRepository2Provider);
  }
}
