package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Injects ItemPresenter's base members, then its component.
 */
public final class ItemPresenterInjector
        implements a.a_2<ItemPresenter> {
  private final a.a_2<b.b.b_2<Object>> membersInjector;
  private final Provider<AppPreferences> provider;

  @Override
  public final void a(ItemPresenter instance) {
    // Null is rejected before any injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.a(instance);
    instance.component = provider.get();
  }

  private ItemPresenterInjector(a.a_2<b.b.b_2<Object>> membersInjector,
                                Provider<AppPreferences> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<ItemPresenter> create(a.a_2<b.b.b_2<Object>> membersInjector,
                                            Provider<AppPreferences> provider) {
    return new ItemPresenterInjector(membersInjector, provider);
  }
}
