/*
 * Lists the member-injection entry points of the app-wide singleton-scoped graph, with one inject
 * overload per receiving type: the application, repositories, presenters, a receiver, services,
 * activities, adapters, fragments and filters. Each call fills the target's injectable fields from
 * the graph, so an object must be passed in before it reads those fields. Java picks the overload
 * from the argument's compile-time type, so the declared type at the call site decides which entry
 * runs.
 */
package cz.alrenex.androidskeleton.di;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.mvp.presenter.BmiPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.CardDetailPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter2;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter3;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorVisitPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.HealthNotificationPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.ListPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.LoginPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.NotificationPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.SettingsPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.UserPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.CounterPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ItemPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.SearchPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.ContactPickPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyCardPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.RecordsPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PaymentPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.treatment2.TreatmentPresenter;
import cz.alrenex.androidskeleton.receiver.LocaleChangedReceiver;
import cz.alrenex.androidskeleton.repository.BillingManager;
import cz.alrenex.androidskeleton.repository.FirebaseCardRepository;
import cz.alrenex.androidskeleton.repository.HealthRepository;
import cz.alrenex.androidskeleton.service.FirebaseHotDataService;
import cz.alrenex.androidskeleton.service.MyFirebaseInstanceIDService;
import cz.alrenex.androidskeleton.service.NotificationFireService;
import cz.alrenex.androidskeleton.service.NotificationPlannerService;
import cz.alrenex.androidskeleton.service.PhotoSyncService;
import cz.alrenex.androidskeleton.service.UpdateBaseService;
import cz.alrenex.androidskeleton.ui.activity.AdActivity;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.activity.InitialLoginActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseActivity;
import cz.alrenex.androidskeleton.ui.adapter.AgendaAdapter;
import cz.alrenex.androidskeleton.ui.adapter.CauseAdapter;
import cz.alrenex.androidskeleton.ui.adapter.DoctorsAdapter;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;
import cz.alrenex.androidskeleton.ui.fragment.contact.AddDoctorFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.AddFamilyMemberFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.insurance.InsuranceFragment;
import cz.alrenex.androidskeleton.utils.filter.AgeGenderNameFilter;
import cz.alrenex.androidskeleton.utils.filter.NameFilter;

import javax.inject.Singleton;

@Singleton
public interface AppComponent {
    /**
     * The application object is itself a target, so its fields come from the same graph that every
     * other entry here draws on.
     */
    void inject(App app);

    /**
     * HealthRepository and FirebaseCardRepository are also constructed by DataModule. Passing an
     * instance here fills any injectable fields it declares beyond its constructor arguments.
     */
    void inject(HealthRepository healthRepository);

    void inject(FirebaseCardRepository firebaseCardRepository);

    /**
     * BillingManager is the BillingService that DataModule.provideBus creates, and it gets its
     * fields through this entry in the same way.
     */
    void inject(BillingManager billingManager);


    /* presenters */
    void inject(BmiPresenter presenter);

    void inject(CardPresenter presenter);

    void inject(DoctorEditPresenter presenter);

    void inject(ListPresenter presenter);

    void inject(LoginPresenter presenter);


    void inject(CardPresenter2 presenter);

    /**
     * This is fully qualified because another NotificationPresenter, from the main presenter
     * package, is declared below. The two overloads are told apart only by parameter type.
     */
    void inject(cz.alrenex.androidskeleton.mvp.presenter.treatment.NotificationPresenter presenter);

    void inject(CardPresenter3 presenter);

    void inject(HealthNotificationPresenter presenter);


    /**
     * The card package's CardPresenter shares its simple name with the imported CardPresenter, so
     * it is spelled out the same way.
     */
    void inject(cz.alrenex.androidskeleton.mvp.presenter.card.CardPresenter presenter);

    void inject(NotificationPresenter presenter);

    void inject(UserPresenter presenter);

    /**
     * The login package's LoginPresenter sits beside the imported LoginPresenter as a distinct
     * overload.
     */
    void inject(cz.alrenex.androidskeleton.mvp.presenter.login.LoginPresenter presenter);

    void inject(ReminderPresenter presenter);


    void inject(SettingsPresenter presenter);

    void inject(DetailPresenter presenter);

    void inject(SearchPresenter presenter);

    void inject(CounterPresenter presenter);

    void inject(ItemPresenter presenter);

    void inject(ResultPresenter presenter);

    void inject(FamilyCardPresenter presenter);

    void inject(RecordsPresenter presenter);

    void inject(ContactPickPresenter presenter);

    void inject(FamilyPresenter presenter);

    void inject(PaymentPresenter presenter);

    void inject(TreatmentPresenter presenter);

    void inject(CardDetailPresenter presenter);

    void inject(DoctorVisitPresenter presenter);


    /**
     * The broadcast receiver is injected like any other object; the caller passes it in itself.
     */
    void inject(LocaleChangedReceiver receiver);

    void inject(FirebaseHotDataService service);

    /**
     * This takes the nested RegisterApi class, not MyFirebaseInstanceIDService itself, so there is
     * no overload for the outer service.
     */
    void inject(MyFirebaseInstanceIDService.RegisterApi checkService);

    void inject(NotificationFireService service);

    void inject(NotificationPlannerService service);

    void inject(PhotoSyncService service);

    void inject(UpdateBaseService service);


    void inject(AdActivity activity);

    void inject(DashboardActivity activity);

    void inject(FamilyMemberActivity activity);

    void inject(InitialLoginActivity activity);

    /**
     * An activity held as BaseActivity lands here even if it is, for example, a DashboardActivity,
     * and gets only the fields BaseActivity declares. Subclasses with their own entry must be
     * passed as their own type to get their fields.
     */
    void inject(BaseActivity activity);


    /**
     * List adapters are injection targets, so they can reach graph objects directly rather than
     * through the screen that hosts them.
     */
    void inject(AgendaAdapter agendaAdapter);

    void inject(DoctorsAdapter doctorsAdapter);

    void inject(MyFamilyAdapter myFamilyAdapter);

    void inject(CauseAdapter causeAdapter);


    /**
     * Fragments are injected through their concrete types; a fragment not listed here has no entry
     * point.
     */
    void inject(AddDoctorFragment addDoctorFragment);

    void inject(AddFamilyMemberFragment addFamilyMemberFragment);

    void inject(InsuranceFragment insuranceFragment);


    /**
     * Filter classes take their dependencies from the graph too, each through its own overload.
     */
    void inject(AgeGenderNameFilter filter);

    void inject(NameFilter nameFilter);
}
