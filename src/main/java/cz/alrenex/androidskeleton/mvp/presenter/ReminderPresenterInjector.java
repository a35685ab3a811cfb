/*
 * Fills a ReminderPresenter's injectable fields. The BasePresenter part goes first through the
 * wrapped injector, then application, preferences, alarmScheduler and alarmManager, each from its
 * own provider. create is the only way to build one; it hands all five dependencies to the private
 * constructor, which checks them with assertions.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.AlarmManager;
import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.LoadingView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderPresenterInjector implements MembersInjector<ReminderPresenter> {
  /**
   * Handles the fields declared on BasePresenter and runs before any of the presenter's own fields
   * are set.
   */
  private final MembersInjector<BasePresenter<LoadingView>> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<HealthRepository2> preferencesProvider;
  private final Provider<HealthDataApi> alarmSchedulerProvider;
  private final Provider<AlarmManager> alarmManagerProvider;
  
  @Override
  public final void injectMembers(ReminderPresenter instance) {
    // A null target throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so the presenter's own fields are assigned on top of a
    // fully injected base.
    membersInjector.injectMembers(instance);
    // Each get runs on every injection, so whether presenters share one instance depends on the
    // provider's binding.
    instance.application = applicationProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.alarmScheduler = alarmSchedulerProvider.get();
    // alarmManager is package-private, and this class can assign it because it shares the package.
    instance.alarmManager = alarmManagerProvider.get();
  }
  
  private ReminderPresenterInjector(MembersInjector<BasePresenter<LoadingView>> membersInjector,
      Provider<Application> applicationProvider, Provider<HealthRepository2> preferencesProvider,
      Provider<HealthDataApi> alarmSchedulerProvider, Provider<AlarmManager> alarmManagerProvider) {  
    // The asserts run only when assertions are enabled. With them off, a null provider is stored
    // and fails with a NullPointerException at the first injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert alarmSchedulerProvider != null;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  public static MembersInjector<ReminderPresenter> create(
      MembersInjector<BasePresenter<LoadingView>> membersInjector,
      Provider<Application> applicationProvider, Provider<HealthRepository2> preferencesProvider,
      Provider<HealthDataApi> alarmSchedulerProvider, Provider<AlarmManager> alarmManagerProvider) {    
    return new ReminderPresenterInjector(membersInjector, applicationProvider, preferencesProvider,
        alarmSchedulerProvider, alarmManagerProvider);
  }
}
