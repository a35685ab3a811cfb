/*
 * Dagger members injector for HealthNotificationPresenter. It runs the injector for the
 * BasePresenter<TreatmentView> supertype, then assigns interactor, cardRepository and application
 * from their providers. cardRepository receives a NotificationManagerCompat. Providers are checked
 * for null only by assert, so with assertions disabled a null provider shows up later as a
 * NullPointerException inside injectMembers. The card and notification fields are never touched
 * here.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class HealthNotificationMembersInjector implements dagger.MembersInjector<HealthNotificationPresenter> {
  private final dagger.MembersInjector<BasePresenter<TreatmentView >> membersInjector;
  private final Provider<HealthRepository2> interactorProvider;
  private final Provider<android.support.v4.app.NotificationManagerCompat> cardRepositoryProvider;
  private final Provider<Application> applicationProvider;

  private HealthNotificationMembersInjector(dagger.MembersInjector<BasePresenter<TreatmentView >> membersInjector,
      Provider<HealthRepository2> interactorProvider,
      Provider<android.support.v4.app.NotificationManagerCompat> cardRepositoryProvider,
      Provider<Application> applicationProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert cardRepositoryProvider != null;
    this.cardRepositoryProvider = cardRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(HealthNotificationPresenter instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so these assignments come after anything BasePresenter
    // injects.
    membersInjector.injectMembers(instance);
    instance.interactor = interactorProvider.get();
    instance.cardRepository = cardRepositoryProvider.get();
    instance.application = applicationProvider.get();
  }

  public static dagger.MembersInjector<HealthNotificationPresenter> create(
      dagger.MembersInjector<BasePresenter<TreatmentView >> membersInjector,
      Provider<HealthRepository2> interactorProvider,
      Provider<android.support.v4.app.NotificationManagerCompat> cardRepositoryProvider,
      Provider<Application> applicationProvider) {    return new HealthNotificationMembersInjector(membersInjector, interactorProvider, cardRepositoryProvider, applicationProvider);
  }
}
