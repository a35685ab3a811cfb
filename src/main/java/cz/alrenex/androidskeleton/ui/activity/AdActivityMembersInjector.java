/*
 * Fills the injectable fields of an AdActivity: the AppCompatActivity-level injector runs first,
 * then the ApiService and AppPreferences fields are set from their providers. Instances come only
 * from the static create factory.
 */
package cz.alrenex.androidskeleton.ui.activity;

import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

public final class AdActivityMembersInjector implements dagger.MembersInjector {
  private final dagger.MembersInjector<android.support.v7.app.AppCompatActivity> activityContext;
  private final Provider<ApiService> userProvider;
  private final Provider<AppPreferences> adServiceProvider;

  @Override
  public final void injectMembers(Object instance) {
    // The cast runs before the null check, so an argument that is not an AdActivity fails with
    // ClassCastException, while null passes the cast and reaches the explicit
    // NullPointerException.
    AdActivity adActivity = (AdActivity) instance;
    if (adActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Inherited members are injected before this class's own two fields.
      activityContext.injectMembers(adActivity);
      adActivity.apiService = userProvider.get();
      adActivity.preferences = adServiceProvider.get();
    }
  }

  private AdActivityMembersInjector(
      dagger.MembersInjector<android.support.v7.app.AppCompatActivity> activityContext,
      Provider<ApiService> userProvider,
      Provider<AppPreferences> adServiceProvider) {
    // These asserts only check anything when the VM runs with assertions enabled; otherwise a null
    // provider is stored and fails later at get().
    assert activityContext != null;
    this.activityContext = activityContext;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert adServiceProvider != null;
    this.adServiceProvider = adServiceProvider;
  }

  public static dagger.MembersInjector<AdActivity> create(
      dagger.MembersInjector<android.support.v7.app.AppCompatActivity> activityContext,
      Provider<ApiService> userProvider,
      Provider<AppPreferences> adServiceProvider) {
    return new AdActivityMembersInjector(activityContext, userProvider, adServiceProvider);
  }
}
