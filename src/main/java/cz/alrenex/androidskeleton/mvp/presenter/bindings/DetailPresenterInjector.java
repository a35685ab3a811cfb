/*
 * Dagger members injector for DetailPresenter. The static create factory is the only entry point,
 * because the constructor is private. injectMembers rejects null with NullPointerException, then
 * applies the BasePresenter<NavigationView> injector, then assigns provider.get() to component.
 * The superclass step must run first so inherited fields are set before the subclass field.
 */
package cz.alrenex.androidskeleton.mvp.presenter.bindings;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class DetailPresenterInjector
        implements dagger.MembersInjector<DetailPresenter> {
  private final dagger.MembersInjector<BasePresenter<NavigationView>> membersInjector;
  private final Provider<AppPreferences> provider;

  @Override
  public final void injectMembers(DetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters: superclass members before the subclass's own field.
    membersInjector.injectMembers(instance);
    instance.component = provider.get();
  }

  private DetailPresenterInjector(dagger.MembersInjector<BasePresenter<NavigationView>> membersInjector,
                                  Provider<AppPreferences> provider) {
    // These assertions are skipped unless assertions are enabled, so a null argument may only fail
    // later inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<DetailPresenter> create(dagger.MembersInjector<BasePresenter<NavigationView>> membersInjector,
                                              Provider<AppPreferences> provider) {
    return new DetailPresenterInjector(membersInjector, provider);
  }
}
