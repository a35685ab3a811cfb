/*
 * Populates a DashboardActivity's injectable fields: the BaseFragmentActivity injector handles
 * inherited members first, then the AppPreferences, HealthRepository2, ApiService and
 * DeviceRegistrationApi fields are each set from one provider. Provider field names differ from
 * the types they supply (adServiceProvider supplies AppPreferences, for example), so read the
 * generic types and the assignments, not the names. Instances come only from the static create
 * factory.
 */
package cz.alrenex.androidskeleton.ui.activity;

import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.DeviceRegistrationApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

import javax.inject.Provider;

public final class DashboardActivityMembersInjector implements dagger.MembersInjector {
  private final dagger.MembersInjector<BaseFragmentActivity> activityContext;
  private final Provider<AppPreferences> adServiceProvider;
  private final Provider<HealthRepository2> preferencesProvider;
  private final Provider<ApiService> userProvider;
  private final Provider<DeviceRegistrationApi> healthProvider;

  @Override
  public final void injectMembers(Object instance) {
    // The cast runs before the null check, so a wrong type throws ClassCastException while null
    // reaches the explicit NullPointerException.
    DashboardActivity dashboardActivity = (DashboardActivity) instance;
    if (dashboardActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Inherited members are injected before this class's four fields.
      activityContext.injectMembers(dashboardActivity);
      // get() is called again on every injection, so whether activities share one instance depends
      // on how each provider is scoped.
      dashboardActivity.preferences = adServiceProvider.get();
      dashboardActivity.healthRepository = preferencesProvider.get();

      dashboardActivity.apiService = userProvider.get();
      dashboardActivity.deviceRegistrationApi = healthProvider.get();
    }
  }

  private DashboardActivityMembersInjector(
      dagger.MembersInjector<BaseFragmentActivity> activityContext,
      Provider<AppPreferences> adServiceProvider,
      Provider<HealthRepository2> preferencesProvider,
      Provider<ApiService> userProvider,
      Provider<DeviceRegistrationApi> healthProvider) {
    // Assertions only run when enabled in the VM; otherwise a null provider is kept and fails at
    // the first injection.
    assert activityContext != null;
    this.activityContext = activityContext;
    assert adServiceProvider != null;
    this.adServiceProvider = adServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert healthProvider != null;
    this.healthProvider = healthProvider;
  }

  public static dagger.MembersInjector<DashboardActivity> create(
      dagger.MembersInjector<BaseFragmentActivity> activityContext,
      Provider<AppPreferences> adServiceProvider,
      Provider<HealthRepository2> preferencesProvider,
      Provider<ApiService> userProvider,
      Provider<DeviceRegistrationApi> healthProvider) {
    // Arguments pass straight through in constructor order; each provider has a distinct generic
    // type, so swapping two arguments fails to compile.
    return new DashboardActivityMembersInjector(
        activityContext, adServiceProvider, preferencesProvider, userProvider, healthProvider);
  }
}
