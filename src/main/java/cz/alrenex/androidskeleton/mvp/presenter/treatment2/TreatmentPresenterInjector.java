/*
 * Dagger members injector for TreatmentPresenter. It holds one provider per injected field. On
 * each injection it runs the base presenter's injector, then fills the application, both
 * repositories and the alarm manager from their providers. Instances come only from the static
 * create factory, which passes its arguments unchanged to the private constructor. Every
 * injectMembers call asks each provider again, so whether presenters share an instance depends on
 * how each provider is scoped.
 */
package cz.alrenex.androidskeleton.mvp.presenter.treatment2;

import android.app.AlarmManager;
import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class TreatmentPresenterInjector implements dagger.MembersInjector<TreatmentPresenter> {

    private final    dagger.MembersInjector<BasePresenter<SettingsView>> baseInjector;
    private final Provider<Application>             applicationProvider;
    private final Provider<HealthRepository2>       treatmentRepositoryProvider;
    private final Provider<HealthDataApi>         notificationRepositoryProvider;
    private final Provider<AlarmManager>             alarmManagerProvider;


    @Override
    public void injectMembers(TreatmentPresenter presenter) {
        // A null presenter is rejected before any provider is asked.
        if (presenter == null) {

            throw new NullPointerException("Cannot inject members into a null reference");
        }
          // Superclass members are injected first, then this class's own fields.
          baseInjector.injectMembers(presenter);
        // alarmManager is package-private, and this class can assign it only because it is in the
        // same package.
        presenter.application               = applicationProvider.get();
        presenter.treatmentRepository       = treatmentRepositoryProvider.get();
        presenter.notificationRepository = notificationRepositoryProvider.get();
        presenter.alarmManager              = alarmManagerProvider.get();

    }

    private TreatmentPresenterInjector(dagger.MembersInjector<BasePresenter<SettingsView>> baseInjector2,
                                    Provider<Application> applicationProvider2,
                                    Provider<HealthRepository2> treatmentRepositoryProvider2,
                                    Provider<HealthDataApi> notificationApiProvider2,
                                    Provider<AlarmManager> alarmManagerProvider2)
    {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and the failure appears at injection time.
        assert baseInjector2 != null;
        this.baseInjector = baseInjector2;

        assert applicationProvider2 != null;
        this.applicationProvider = applicationProvider2;

        assert treatmentRepositoryProvider2 != null;
        this.treatmentRepositoryProvider = treatmentRepositoryProvider2;

        assert notificationApiProvider2 != null;
        this.notificationRepositoryProvider = notificationApiProvider2;

        assert  alarmManagerProvider2 != null;
        this.alarmManagerProvider = alarmManagerProvider2;
    }


    /**
     * Arguments follow the constructor's order; notificationApiProvider2 supplies the
     * notificationRepository field.
     */
    public static dagger.MembersInjector<TreatmentPresenter> create(
                           dagger.MembersInjector<BasePresenter<SettingsView>> baseInjector2,
                              Provider<Application> applicationProvider2,
                              Provider<HealthRepository2> treatmentRepositoryProvider2,
                              Provider<HealthDataApi> notificationApiProvider2,
                              Provider<AlarmManager> alarmManagerProvider2)
    {
         return new TreatmentPresenterInjector(  baseInjector2,
                                                 applicationProvider2,
                                                 treatmentRepositoryProvider2,
                                                 notificationApiProvider2,
                                                 alarmManagerProvider2);
    }

}
