/*
 * Dagger members injector for ResultPresenter, built only through the static create factory.
 * injectMembers rejects a null instance with NullPointerException. It then injects the
 * RxPresenter<PagerView> superclass members and stores provider.get() in the public component
 * field. The superclass step comes first so inherited members are ready before the subclass field.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class ResultPresenterInjector
        implements dagger.MembersInjector<ResultPresenter> {
  private final dagger.MembersInjector<nucleus.presenter.RxPresenter<PagerView>> membersInjector;
  private final Provider<AppPreferences> provider;

  @Override
  public final void injectMembers(ResultPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider is queried on each injection, so instance sharing depends on its scope.
    instance.component = provider.get();
  }

  private ResultPresenterInjector(dagger.MembersInjector<nucleus.presenter.RxPresenter<PagerView>> membersInjector,
                                  Provider<AppPreferences> provider) {
    // Enforced only when assertions are enabled; otherwise a null reaches injectMembers unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<ResultPresenter> create(dagger.MembersInjector<nucleus.presenter.RxPresenter<PagerView>> membersInjector,
                                              Provider<AppPreferences> provider) {
    return new ResultPresenterInjector(membersInjector, provider);
  }
}
