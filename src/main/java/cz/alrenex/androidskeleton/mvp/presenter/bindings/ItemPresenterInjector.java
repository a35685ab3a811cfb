/*
 * Dagger members injector for ItemPresenter. create wraps the RxPresenter<Object> superclass
 * injector and an AppPreferences provider. injectMembers throws NullPointerException for a null
 * instance, then injects superclass members, then sets component from a fresh provider.get() call.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class ItemPresenterInjector
        implements dagger.MembersInjector<ItemPresenter> {
  private final dagger.MembersInjector<nucleus.presenter.RxPresenter<Object>> membersInjector;
  private final Provider<AppPreferences> provider;

  @Override
  public final void injectMembers(ItemPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider is asked on each call, so sharing of AppPreferences instances depends on its
    // scope.
    instance.component = provider.get();
  }

  private ItemPresenterInjector(dagger.MembersInjector<nucleus.presenter.RxPresenter<Object>> membersInjector,
                                Provider<AppPreferences> provider) {
    // Effective only with assertions enabled; otherwise null arguments are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<ItemPresenter> create(dagger.MembersInjector<nucleus.presenter.RxPresenter<Object>> membersInjector,
                                            Provider<AppPreferences> provider) {
    return new ItemPresenterInjector(membersInjector, provider);
  }
}
