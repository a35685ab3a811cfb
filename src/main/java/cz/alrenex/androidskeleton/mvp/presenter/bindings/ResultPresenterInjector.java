package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Fills ResultPresenter: the superclass members first, then its own component field.
 */
public final class ResultPresenterInjector
        implements a.a_2<ResultPresenter> {
  private final a.a_2<b.b.b_2<PagerView>> membersInjector;
  private final Provider<AppPreferences> provider;

  @Override
  public final void a(ResultPresenter instance) {
    // Rejects null up front so a failure names the cause instead of surfacing inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, so subclass fields are set on an already prepared base.
    membersInjector.a(instance);
    instance.component = provider.get();
  }

  private ResultPresenterInjector(a.a_2<b.b.b_2<PagerView>> membersInjector,
                                  Provider<AppPreferences> provider) {
    // Asserts only run with assertions on; otherwise a null argument fails later, on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<ResultPresenter> create(a.a_2<b.b.b_2<PagerView>> membersInjector,
                                              Provider<AppPreferences> provider) {
    return new ResultPresenterInjector(membersInjector, provider);
  }
}
