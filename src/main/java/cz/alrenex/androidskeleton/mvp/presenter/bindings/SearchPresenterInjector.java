/*
 * Dagger members injector for SearchPresenter, created only through the static create factory.
 * injectMembers throws NullPointerException on a null instance. Otherwise it injects the
 * RxPresenter<LoadingView> superclass members and then assigns component from the AppPreferences
 * provider.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class SearchPresenterInjector
        implements dagger.MembersInjector<SearchPresenter> {
  private final dagger.MembersInjector<nucleus.presenter.RxPresenter<LoadingView>> membersInjector;
  private final Provider<AppPreferences> provider;

  @Override
  public final void injectMembers(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // A fresh provider.get() on every call, so reuse of one AppPreferences depends on the
    // provider's scope.
    instance.component = provider.get();
  }

  private SearchPresenterInjector(dagger.MembersInjector<nucleus.presenter.RxPresenter<LoadingView>> membersInjector,
                                  Provider<AppPreferences> provider) {
    // Checked only with assertions enabled; otherwise null arguments are kept until injectMembers
    // dereferences them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<SearchPresenter> create(dagger.MembersInjector<nucleus.presenter.RxPresenter<LoadingView>> membersInjector,
                                              Provider<AppPreferences> provider) {
    return new SearchPresenterInjector(membersInjector, provider);
  }
}
