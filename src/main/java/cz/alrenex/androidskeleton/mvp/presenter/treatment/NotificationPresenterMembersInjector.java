/*
 * Fills a NotificationPresenter's injected fields: first the base presenter's members, then
 * dataManager and notificationRepository from their providers, in that order.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment;

import cz.alrenex.androidskeleton.files.NotificationGrouper;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.notification.NotificationView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class NotificationPresenterMembersInjector implements dagger.MembersInjector<NotificationPresenter> {
  private final dagger.MembersInjector<BasePresenter<NotificationView>> baseMembersInjector;

  private final Provider<HealthRepository2> dataManagerProvider;

  private final Provider<NotificationGrouper> notificationRepositoryProvider;

  /**
   * The null checks are asserts, so they run only when assertions are enabled; otherwise a null
   * provider surfaces later as a NullPointerException in injectMembers.
   */
  private NotificationPresenterMembersInjector(dagger.MembersInjector<BasePresenter<NotificationView>> baseMembersInjector, Provider<HealthRepository2> dataManagerProvider, Provider<NotificationGrouper> notificationRepositoryProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert notificationRepositoryProvider != null;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public void injectMembers(NotificationPresenter instance) {
    // A null instance is rejected before any provider is called, so no provider.get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first. Each call gets values from the providers again, so whether presenters
    // share them depends on how each provider is scoped.
    baseMembersInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
    instance.notificationRepository = notificationRepositoryProvider.get();
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector.
   */
  public static dagger.MembersInjector<NotificationPresenter> create(dagger.MembersInjector<BasePresenter<NotificationView>> baseMembersInjector, Provider<HealthRepository2> dataManagerProvider, Provider<NotificationGrouper> notificationRepositoryProvider) {  
      return new NotificationPresenterMembersInjector(baseMembersInjector, dataManagerProvider, notificationRepositoryProvider);
  }
}
