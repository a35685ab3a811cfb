/*
 * Dagger members injector for NotificationPlannerService: create wraps the base Service injector
 * and two providers, and injectMembers runs the base injection first, then sets dataStore and
 * alarmManager from those providers.
 */
package cz.alrenex.androidskeleton.service;

import dagger.MembersInjector;

import android.app.AlarmManager;
import android.app.Service;

import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class NotificationPlannerServiceInjector implements MembersInjector {
  private final MembersInjector<Service> serviceInjector;

  /**
   * Supplies the HealthRepository2 that becomes dataStore, the store the alarm functions read and
   * save alarms through.
   */
  private final Provider<HealthRepository2> appComponentProvider;

  /**
   * Supplies the AlarmManager that DisableAlarmAction cancels alarms on.
   */
  private final Provider<AlarmManager> alarmManagerProvider;

  private NotificationPlannerServiceInjector(
      MembersInjector<Service> serviceInjector,
      Provider<HealthRepository2> appComponentProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider shows up later as a NullPointerException inside injectMembers.
    assert serviceInjector != null;
    this.serviceInjector = serviceInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public void injectMembers(Object o) {
    NotificationPlannerService instance = (NotificationPlannerService) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base Service members are filled before the planner's own fields; get() is called on every
    // injection, so whether instances are shared is left to the providers.
    serviceInjector.injectMembers(instance);
    instance.dataStore = appComponentProvider.get();
    instance.alarmManager = alarmManagerProvider.get();
  }

  public static MembersInjector<NotificationPlannerService> create(
      MembersInjector<Service> serviceInjector,
      Provider<HealthRepository2> appComponentProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    return new NotificationPlannerServiceInjector(serviceInjector, appComponentProvider, alarmManagerProvider);
  }
}
