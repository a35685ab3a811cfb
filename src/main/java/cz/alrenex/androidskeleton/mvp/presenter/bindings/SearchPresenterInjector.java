package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Injects SearchPresenter: base members, then component from the provider.
 */
public final class SearchPresenterInjector
        implements a.a_2<SearchPresenter> {
  private final a.a_2<b.b.b_2<LoadingView>> membersInjector;
  private final Provider<AppPreferences> provider;

  @Override
  public final void a(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, so each injected instance gets whatever get returns
    // then.
    membersInjector.a(instance);
    instance.component = provider.get();
  }

  private SearchPresenterInjector(a.a_2<b.b.b_2<LoadingView>> membersInjector,
                                  Provider<AppPreferences> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<SearchPresenter> create(a.a_2<b.b.b_2<LoadingView>> membersInjector,
                                              Provider<AppPreferences> provider) {
    return new SearchPresenterInjector(membersInjector, provider);
  }
}
