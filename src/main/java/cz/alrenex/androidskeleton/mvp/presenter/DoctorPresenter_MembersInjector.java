/*
 * Dagger MembersInjector for DoctorVisitPresenter that holds an injector for the base class and
 * four Providers. injectMembers first lets the base injector fill BasePresenter fields, then
 * assigns application, doctorRepository, visitService and alarmManager from Provider.get() calls.
 * Instances come only through the static create factory. The constructor's assert checks reject
 * nulls only when the JVM runs with assertions enabled; otherwise a null provider shows up later
 * as a NullPointerException inside injectMembers.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import android.app.AlarmManager;
import android.app.Application;

import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.view.DoctorView;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import javax.inject.Provider;

public final class DoctorPresenter_MembersInjector
        implements dagger.MembersInjector<DoctorVisitPresenter> {
    /**
     * Injector for fields declared on BasePresenter; it runs before the subclass fields are
     * assigned.
     */
    private final dagger.MembersInjector<BasePresenter<DoctorView>> presenterInjector;

    private final Provider<Application> applicationProvider;

    private final Provider<HealthRepository2> repositoryProvider;

    private final Provider<HealthDataApi> syncServiceProvider;

    private final Provider<AlarmManager> alarmManagerProvider;

    private DoctorPresenter_MembersInjector(
            dagger.MembersInjector<BasePresenter<DoctorView>> presenterInjector,
            Provider<Application> applicationProvider,
            Provider<HealthRepository2> repositoryProvider,
            Provider<HealthDataApi> syncServiceProvider,
            Provider<AlarmManager> alarmManagerProvider) {
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert syncServiceProvider != null;
        this.syncServiceProvider = syncServiceProvider;
        assert alarmManagerProvider != null;
        this.alarmManagerProvider = alarmManagerProvider;
    }

    @Override
    public void injectMembers(DoctorVisitPresenter instance) {
        // Rejects a null target up front, so neither the base injector nor any provider is called
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        presenterInjector.injectMembers(instance);
        // Each get() may return a new or a shared object, depending on how the binding is scoped
        // in Dagger.
        instance.application = applicationProvider.get();
        instance.doctorRepository = repositoryProvider.get();
        instance.visitService = syncServiceProvider.get();
        instance.alarmManager = alarmManagerProvider.get();
    }

    /**
     * The only way to build an instance, because the constructor is private.
     */
    public static dagger.MembersInjector<DoctorVisitPresenter> create(
            dagger.MembersInjector<BasePresenter<DoctorView>> presenterInjector,
            Provider<Application> applicationProvider,
            Provider<HealthRepository2> repositoryProvider,
            Provider<HealthDataApi> syncServiceProvider,
            Provider<AlarmManager> alarmManagerProvider) {
        return new DoctorPresenter_MembersInjector(
                presenterInjector,
                applicationProvider,
                repositoryProvider,
                syncServiceProvider,
                alarmManagerProvider);
    }
}
