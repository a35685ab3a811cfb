/*
 * Fills the injected fields of a NotificationFireService from Dagger providers. create wraps the
 * five dependencies in an injector. injectMembers first runs the BroadcastReceiver injector on the
 * instance, then calls get on each remaining provider and assigns the result to the matching
 * field. The HealthRepository2 provider feeds cardStore and the NotificationFactory provider feeds
 * alarmStore; code such as CardLookupFunc and NotificationMapper reads these fields, so it must
 * run only after injection.
 */
package cz.alrenex.androidskeleton.service;

import dagger.MembersInjector;

import android.app.Application;
import android.content.BroadcastReceiver;

import cz.alrenex.androidskeleton.notification.NotificationFactory;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class NotificationFireServiceMembersInjector implements MembersInjector<NotificationFireService> {
  private final MembersInjector<BroadcastReceiver> receiverInjector;

  private final Provider<HealthRepository2> repositoryProvider;

  private final Provider<NotificationFactory> settingsProvider;

  private final Provider<android.support.v4.app.NotificationManagerCompat> notificationManagerProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public void injectMembers(NotificationFireService instance) {
    // A null target fails at once, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared by the supertype are injected before this class's own fields.
    receiverInjector.injectMembers(instance);
    instance.cardStore = repositoryProvider.get();
    instance.alarmStore = settingsProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.application = applicationProvider.get();
  }

  private NotificationFireServiceMembersInjector(MembersInjector<BroadcastReceiver> receiverInjector,
      Provider<HealthRepository2> repositoryProvider,
      Provider<NotificationFactory> settingsProvider,
      Provider<android.support.v4.app.NotificationManagerCompat> notificationManagerProvider,
      Provider<Application> applicationProvider) {
    // These checks run only when Java assertions are enabled; with assertions disabled, a null
    // argument is stored as given.
    assert receiverInjector != null;
    this.receiverInjector = receiverInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector. Its arguments are
   * passed in the same order as the constructor's.
   */
  public static MembersInjector<NotificationFireService> create(
      MembersInjector<BroadcastReceiver> receiverInjector,
      Provider<HealthRepository2> repositoryProvider,
      Provider<NotificationFactory> settingsProvider,
      Provider<android.support.v4.app.NotificationManagerCompat> notificationManagerProvider,
      Provider<Application> applicationProvider) {
    return new NotificationFireServiceMembersInjector(receiverInjector, repositoryProvider,
        settingsProvider, notificationManagerProvider, applicationProvider);
  }
}
