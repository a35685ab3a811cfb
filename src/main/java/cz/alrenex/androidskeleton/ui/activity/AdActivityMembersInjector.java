package cz.alrenex.androidskeleton.ui.activity;

import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;

import javax.inject.Provider;

/**
 * Injects the base activity members first, then the API service and the preferences.
 */
public final class AdActivityMembersInjector implements a.a_2 {
  private final a.a_2<android.support.v7.a.d_2> activityContext;
  private final Provider<ApiService> userProvider;
  private final Provider<AppPreferences> adServiceProvider;

  @Override
  public final void a(Object instance) {
    AdActivity adActivity = (AdActivity) instance;
    // A null target fails at once rather than partway through injection.
    if (adActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      activityContext.a(adActivity);
      adActivity.apiService = userProvider.get();
      adActivity.preferences = adServiceProvider.get();
    }
  }

  private AdActivityMembersInjector(
      a.a_2<android.support.v7.a.d_2> activityContext,
      Provider<ApiService> userProvider,
      Provider<AppPreferences> adServiceProvider) {
    // Asserts run only when enabled, so a null provider may otherwise surface later, inside a.
    assert activityContext != null;
    this.activityContext = activityContext;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert adServiceProvider != null;
    this.adServiceProvider = adServiceProvider;
  }

  public static a.a_2<AdActivity> create(
      a.a_2<android.support.v7.a.d_2> activityContext,
      Provider<ApiService> userProvider,
      Provider<AppPreferences> adServiceProvider) {
    return new AdActivityMembersInjector(activityContext, userProvider, adServiceProvider);
  }
}
