/*
 * Wires the app's dependency graph: the constructor fills one Provider or MembersInjector field
 * per dependency, and each inject overload hands an object the caller already created to its
 * matching MembersInjector, which sets that object's injected members. Most providers are wrapped
 * in DoubleCheck, so every injector sharing a provider receives the same cached instance for the
 * life of one component. Providers form chains: each factory is built from a module plus providers
 * assigned earlier in initialize, so assignment order is a hard requirement. The nested Builder
 * collects the modules, insists on AppModule2, defaults the others and then constructs the
 * component.
 */
package cz.alrenex.androidskeleton.di;

import android.app.AlarmManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.BaseAdapter;
import android.widget.Filter;

import android.support.multidex.MultiDexApplication;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppMembersInjector;
import cz.alrenex.androidskeleton.files.AgendaDataSource;
import cz.alrenex.androidskeleton.files.AppCrashListener;
import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.files.CardReferences;
import cz.alrenex.androidskeleton.files.CardRepository;
import cz.alrenex.androidskeleton.files.ImagePicker;
import cz.alrenex.androidskeleton.files.NotificationGrouper;
import cz.alrenex.androidskeleton.files.TempFileFactory;
import cz.alrenex.androidskeleton.notification.NotificationFactory;
import cz.alrenex.androidskeleton.repository.HealthRepository;
import cz.alrenex.androidskeleton.repository.DatabaseManagerInjector;
import cz.alrenex.androidskeleton.repository.FirebaseCardRepository;
import cz.alrenex.androidskeleton.repository.RepositoryMembersInjector;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.ContactApi;
import cz.alrenex.androidskeleton.repository.SessionStore;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.repository.BillingService;
import cz.alrenex.androidskeleton.repository.DeviceRegistrationApi;
import cz.alrenex.androidskeleton.repository.BillingManager;
import cz.alrenex.androidskeleton.repository.BillingManagerMembersInjector;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.domain.dao.AlarmDao;
import cz.alrenex.androidskeleton.domain.dao.CardDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorInCardDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorVisitDao;
import cz.alrenex.androidskeleton.domain.dao.DosageDao;
import cz.alrenex.androidskeleton.domain.dao.HealthTypeDao;
import cz.alrenex.androidskeleton.domain.dao.InspectionDao;
import cz.alrenex.androidskeleton.domain.dao.InsuranceDao;
import cz.alrenex.androidskeleton.domain.dao.MedicamentDao;
import cz.alrenex.androidskeleton.domain.dao.NotificationDao;
import cz.alrenex.androidskeleton.domain.dao.RecordDao;
import cz.alrenex.androidskeleton.domain.dao.TreatmentDao;
import cz.alrenex.androidskeleton.domain.dao.UserDao;
import cz.alrenex.androidskeleton.domain.rest.ApiDescription;
import cz.alrenex.androidskeleton.domain.rest.PushDescription;
import cz.alrenex.androidskeleton.mvp.view.CardView;
import cz.alrenex.androidskeleton.mvp.view.DoctorListView;
import cz.alrenex.androidskeleton.mvp.view.CardListView;
import cz.alrenex.androidskeleton.mvp.view.ProgressView;
import cz.alrenex.androidskeleton.mvp.view.DoctorView;
import cz.alrenex.androidskeleton.mvp.view.ErrorView;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;
import cz.alrenex.androidskeleton.mvp.view.inspection.InspectionView;
import cz.alrenex.androidskeleton.mvp.view.HistoryView;
import cz.alrenex.androidskeleton.mvp.view.FormView;
import cz.alrenex.androidskeleton.mvp.view.UserDetailView;
import cz.alrenex.androidskeleton.mvp.view.UserView;
import cz.alrenex.androidskeleton.mvp.view.LoadingView;
import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;
import cz.alrenex.androidskeleton.mvp.view.navigation.TabView;
import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;
import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;
import cz.alrenex.androidskeleton.mvp.view.BmiView;
import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceContactView;
import cz.alrenex.androidskeleton.mvp.view.treatment.HealthTypeView;
import cz.alrenex.androidskeleton.mvp.view.treatment.TreatmentListView;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;
import cz.alrenex.androidskeleton.mvp.view.notification.NotificationView;
import cz.alrenex.androidskeleton.mvp.view.payment.PaymentView;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.CardDetailInjectorFactory;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorVisitMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorVisitPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.ListPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.ListPresenterInjectorFactory;
import cz.alrenex.androidskeleton.mvp.presenter.LoginPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.LoginPresenterInjectorFactory;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter2;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenterInjectorFactory;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter3;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenterMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.HealthNotificationPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.HealthNotificationMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.NotificationPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.InjectorFactory;
import cz.alrenex.androidskeleton.mvp.presenter.UserPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.UserPresenterInjector;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenterInjector;
import cz.alrenex.androidskeleton.mvp.presenter.SettingsPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.SettingsPresenterMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.CardDetailPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.CounterPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.CounterPresenterInjector;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailPresenterInjector;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ItemPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ItemPresenterInjector;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultPresenterInjector;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.SearchPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.SearchPresenterInjector;
import cz.alrenex.androidskeleton.mvp.presenter.BmiPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.BmiPresenterMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenterFactory;
import cz.alrenex.androidskeleton.mvp.presenter.login.LoginPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyCardPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.PresenterMembersInjectorFactory;
import cz.alrenex.androidskeleton.mvp.presenter.family.RecordsPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyPresenterInjector;
import cz.alrenex.androidskeleton.mvp.presenter.family.PresenterMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.family.ContactPickPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.ContactPickMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.treatment.NotificationPresenterMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PaymentPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PaymentPresenterMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.treatment2.TreatmentPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.treatment2.TreatmentPresenterInjector;
import cz.alrenex.androidskeleton.receiver.LocaleChangedReceiver;
import cz.alrenex.androidskeleton.receiver.LocaleChangedReceiverInjector;
import cz.alrenex.androidskeleton.service.FirebaseHotDataService;
import cz.alrenex.androidskeleton.service.FirebaseHotDataServiceInjector;
import cz.alrenex.androidskeleton.service.MyFirebaseInstanceIDService;
import cz.alrenex.androidskeleton.service.TokenHolderInjector;
import cz.alrenex.androidskeleton.service.NotificationFireService;
import cz.alrenex.androidskeleton.service.NotificationFireServiceMembersInjector;
import cz.alrenex.androidskeleton.service.NotificationPlannerService;
import cz.alrenex.androidskeleton.service.PhotoSyncService;
import cz.alrenex.androidskeleton.service.UpdateBaseService;
import cz.alrenex.androidskeleton.service.NotificationPlannerServiceInjector;
import cz.alrenex.androidskeleton.service.PhotoSyncServiceInjector;
import cz.alrenex.androidskeleton.service.UpdateBaseServiceInjector;
import cz.alrenex.androidskeleton.ui.activity.AdActivity;
import cz.alrenex.androidskeleton.ui.activity.AdActivityMembersInjector;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivityMembersInjector;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.activity.InitialLoginActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BasePresenterActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseActivityInjector;
import cz.alrenex.androidskeleton.ui.adapter.AgendaAdapter;
import cz.alrenex.androidskeleton.ui.adapter.DoctorsAdapter;
import cz.alrenex.androidskeleton.ui.adapter.DoctorsAdapterMembersInjector;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapterMembersInjector;
import cz.alrenex.androidskeleton.ui.adapter.AgendaAdapterInjector;
import cz.alrenex.androidskeleton.ui.adapter.CauseAdapter;
import cz.alrenex.androidskeleton.ui.adapter.BaseAdapterInjector;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.contact.AddDoctorFragment;
import cz.alrenex.androidskeleton.ui.fragment.contact.AddDoctorFragment_MembersInjector;
import cz.alrenex.androidskeleton.ui.fragment.family.AddFamilyMemberFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.AddFamilyMemberFragment_MembersInjector;
import cz.alrenex.androidskeleton.ui.fragment.family.insurance.InsuranceFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.insurance.InsuranceFragmentMembersInjector;
import cz.alrenex.androidskeleton.utils.filter.AgeGenderNameFilter;
import cz.alrenex.androidskeleton.utils.filter.AgeGenderNameFilter_MembersInjector;
import cz.alrenex.androidskeleton.utils.filter.NameFilter;
import cz.alrenex.androidskeleton.utils.filter.NameFilter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nucleus.presenter.RxPresenter;

import okhttp3.OkHttpClient;

import org.joda.time.format.DateTimeFormatter;

import retrofit2.Retrofit;

/**
 * Holds no domain objects itself, only Providers and MembersInjectors; values behind DoubleCheck
 * providers are first created when some injector calls get() on them, not while initialize runs.
 */
public final class ApplicationComponent implements AppComponent {
  /**
   * Cached FirebaseDatabase; its only reader in this class is the factory behind
   * firebaseSyncHelperProvider.
   */
  private Provider<FirebaseDatabase> firebaseDatabaseProvider;

  /**
   * One cached SharedPreferences instance, read by both sessionStoreProvider and
   * appPreferencesProvider, so those two stores sit on the same preferences object.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Cached SessionStore shared by the HTTP client factory, the API service, the Firebase helpers
   * and several presenters, so a session change seen by one is seen by all within this component.
   */
  private Provider<SessionStore> sessionStoreProvider;

  private Provider<CardReferences> firebaseSyncHelperProvider;

  /**
   * Separate from applicationProvider: each has its own factory and its own cache, and nothing in
   * this class makes the two return the same object.
   */
  private Provider<App> appProvider;

  /**
   * Typed Provider<HealthRepository2>; this is the most widely passed dependency here, read by the
   * repository, adapter, filter, service and most presenter injectors, all of which get one cached
   * instance.
   */
  private Provider<HealthRepository2> healthRepositoryProvider;

  private Provider<DateTimeFormatter> dateFormatterProvider;

  private Provider<DateTimeFormatter> timeFormatterProvider;

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Built from sessionStoreProvider, so the OkHttpClient cannot be created until that provider has
   * been assigned.
   */
  private Provider<OkHttpClient> httpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiDescription> apiDescriptionProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UserDao> userDaoProvider;

  /**
   * Combines five providers (app, API description, session store, preferences, user DAO); all five
   * must already be assigned when this field is set.
   */
  private Provider<ApiService> apiServiceProvider;

  private Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private Provider<CardDateConverter> dateFormatHelperProvider;

  /**
   * Holds a Provider<CardRepository> built by the helper module from dateFormatHelperProvider.
   */
  private Provider<CardRepository> displayFormatterProvider;

  /**
   * Unlike most injectors here, this one is created without a supertype injector argument, so it
   * sets only the members its factory lists.
   */
  private MembersInjector<FirebaseCardRepository> firebaseCardRepositoryMembersInjector;

  private Provider<HealthDataApi> healthDataApiProvider;

  private MembersInjector<CardDetailPresenter> cardDetailPresenterMembersInjector;

  private Provider<TempFileFactory> resourceHelperProvider;

  /**
   * Read by the AddDoctor, AddFamilyMember and Insurance fragment injectors; because it is not
   * cached in this class, each get() goes straight to its factory and the fragments are not
   * guaranteed one shared ImagePicker.
   */
  private Provider<ImagePicker> fragmentHelperProvider;

  private MembersInjector<AddDoctorFragment> addDoctorFragmentMembersInjector;

  private Provider<ContactApi> contactApiProvider;

  private MembersInjector<DoctorEditPresenter> addDoctorPresenterMembersInjector;

  private MembersInjector<CardPresenter3> cardPresenter3MembersInjector;

  private MembersInjector<AddFamilyMemberFragment> addFamilyMemberFragmentMembersInjector;

  private MembersInjector<CardPresenter> addFamilyMemberPresenterMembersInjector;

  private Provider<AgendaDataSource> adapterHelperProvider;

  private MembersInjector<AgendaAdapter> agendaAdapterMembersInjector;

  /**
   * Uncached like fragmentHelperProvider; the treatment notification presenter injector is its
   * only reader.
   */
  private Provider<NotificationGrouper> textHelperProvider;

  private MembersInjector<cz.alrenex.androidskeleton.mvp.presenter.treatment.NotificationPresenter> healthOverviewPresenterMembersInjector;

  private Provider<AppCrashListener> activityHelperProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Alias of baseActivityMembersInjector under another type parameter, not a separate injector.
   */
  private MembersInjector<BasePresenterActivity<FamilyCardPresenter>> baseFamilyActivityMembersInjector;

  /**
   * Alias of the alias above, so it also resolves to baseActivityMembersInjector.
   */
  private MembersInjector<FamilyMemberActivity> familyMemberActivityMembersInjector;

  private MembersInjector<FamilyPresenter> familyPresenterMembersInjector;

  private MembersInjector<ContactPickPresenter> contactPickPresenterMembersInjector;

  private MembersInjector<DoctorsAdapter> doctorsAdapterMembersInjector;

  private MembersInjector<App> appMembersInjector;

  private Provider<CardDao> cardDaoProvider;

  private Provider<DoctorDao> doctorDaoProvider;

  private Provider<InsuranceDao> insuranceDaoProvider;

  private Provider<HealthTypeDao> healthTypeDaoProvider;

  private Provider<TreatmentDao> treatmentDaoProvider;

  private Provider<DoctorInCardDao> doctorInCardDaoProvider;

  private Provider<DosageDao> dosageDaoProvider;

  private Provider<DoctorVisitDao> doctorVisitDaoProvider;

  private Provider<RecordDao> recordDaoProvider;

  private Provider<NotificationDao> notificationDaoProvider;

  private Provider<MedicamentDao> medicamentDaoProvider;

  private Provider<InspectionDao> inspectionDaoProvider;

  private Provider<AlarmDao> alarmDaoProvider;

  /**
   * Cached AlarmManager read by the repository, treatment, doctor-visit, reminder and
   * notification-planner injectors.
   */
  private Provider<AlarmManager> alarmManagerProvider;

  private MembersInjector<HealthRepository> databaseManagerMembersInjector;

  private MembersInjector<FamilyCardPresenter> familyCardPresenterMembersInjector;

  private MembersInjector<TreatmentPresenter> treatmentPresenterMembersInjector;

  private MembersInjector<UpdateBaseService> updateBaseServiceMembersInjector;

  private MembersInjector<RecordsPresenter> familyListPresenterMembersInjector;

  private MembersInjector<DoctorVisitPresenter> doctorVisitPresenterMembersInjector;

  private MembersInjector<ReminderPresenter> reminderPresenterMembersInjector;

  private MembersInjector<NotificationPlannerService> notificationPlannerServiceMembersInjector;

  /**
   * Cached NotificationManagerCompat shared by the health notification, user presenter and
   * notification-fire injectors.
   */
  private Provider<NotificationManagerCompat> notificationManagerProvider;

  private MembersInjector<HealthNotificationPresenter> healthNotificationPresenterMembersInjector;

  private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;

  private MembersInjector<ItemPresenter> itemPresenterMembersInjector;

  private MembersInjector<DetailPresenter> detailPresenterMembersInjector;

  private MembersInjector<ResultPresenter> resultPresenterMembersInjector;

  /**
   * Another alias of baseActivityMembersInjector; dashboardActivityMembersInjector and the login
   * activity aliases are built from it.
   */
  private MembersInjector<BaseFragmentActivity> baseFragmentActivityMembersInjector;

  private Provider<PushDescription> pushDescriptionProvider;

  private Provider<DeviceRegistrationApi> deviceRegistrationApiProvider;

  private MembersInjector<DashboardActivity> dashboardActivityMembersInjector;

  private MembersInjector<CounterPresenter> counterPresenterMembersInjector;

  private MembersInjector<cz.alrenex.androidskeleton.mvp.presenter.login.LoginPresenter> errorPresenterMembersInjector;

  private MembersInjector<CardPresenter2> cardPresenter2MembersInjector;

  private MembersInjector<CauseAdapter> selectionAdapterMembersInjector;

  private MembersInjector<AgeGenderNameFilter> ageFilterMembersInjector;

  private MembersInjector<NameFilter> ageGenderFilterMembersInjector;

  private MembersInjector<BmiPresenter> chartPresenterMembersInjector;

  /**
   * A Provider<String> that is stored without DoubleCheck, so each get() asks the net module
   * factory again.
   */
  private Provider<String> billingKeyProvider;

  private MembersInjector<BillingManager> billingManagerMembersInjector;

  private MembersInjector<BasePresenterActivity<LoginPresenter>> baseLoginActivityMembersInjector;

  private MembersInjector<InitialLoginActivity> initialLoginActivityMembersInjector;

  private Provider<BillingService> billingServiceProvider;

  private MembersInjector<PaymentPresenter> paymentPresenterMembersInjector;

  private MembersInjector<InsuranceFragment> insuranceFragmentMembersInjector;

  private MembersInjector<UserPresenter> userPresenterMembersInjector;

  private MembersInjector<cz.alrenex.androidskeleton.mvp.presenter.card.CardPresenter> healthSummaryPresenterMembersInjector;

  private MembersInjector<FirebaseHotDataService> firebaseHotDataServiceMembersInjector;

  private MembersInjector<AdActivity> adActivityMembersInjector;

  private Provider<NotificationFactory> notificationHelperProvider;

  private MembersInjector<NotificationFireService> notificationFireServiceMembersInjector;

  private MembersInjector<MyFamilyAdapter> myFamilyAdapterMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<PhotoSyncService> photoSyncServiceMembersInjector;

  private MembersInjector<ListPresenter> homePresenterMembersInjector;

  /**
   * Injector for the nested RegisterApi type; created from deviceRegistrationApiProvider alone,
   * with no supertype injector.
   */
  private MembersInjector<MyFirebaseInstanceIDService.RegisterApi> tokenHolderMembersInjector;

  private MembersInjector<LocaleChangedReceiver> localeChangedReceiverMembersInjector;

  /**
   * Public entry used by Builder.build(); it only forwards to the private constructor, so every
   * component runs initialize exactly once.
   */
  public ApplicationComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Every field is assigned inside initialize, so a component is fully wired before the
   * constructor returns and no field is reassigned later.
   */
  private ApplicationComponent(Builder builder) {
    // Checked only when Java assertions are enabled; otherwise a null builder first fails in
    // initialize with a NullPointerException on reading builder.firebaseModule.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starting point for callers: returns an empty Builder whose appModule must be set before
   * build().
   */
  public static Builder builder() {
    return new Builder((byte) 0);
  }

  /**
   * Creates all providers and members injectors of the component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Has no provider inputs, so it can be assigned first; later Firebase factories read this
    // field and would receive null if it were moved below them.
    this.firebaseDatabaseProvider =
        DoubleCheck.provider(FirebaseDatabaseFactory.create(builder.firebaseModule));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule));
    // Reads sharedPreferencesProvider, which must already be assigned; fields are passed by value,
    // so moving this statement above it would give the factory null rather than a later value.
    this.sessionStoreProvider =
        DoubleCheck.provider(
            PreferencesStoreFactory.create(
                builder.repositoryModule, sharedPreferencesProvider));
    // Needs both firebaseDatabaseProvider and sessionStoreProvider, which is why it follows them.
    this.firebaseSyncHelperProvider =
        DoubleCheck.provider(
            FirebaseRepositoryFactory.create(
                builder.firebaseModule, firebaseDatabaseProvider, sessionStoreProvider));
    // Assigned before healthRepositoryProvider, the next statement, which takes it as input.
    this.appProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));
    // Every injector that takes healthRepositoryProvider depends on this assignment, so it has to
    // stay near the top of initialize.
    this.healthRepositoryProvider =
        DoubleCheck.provider(
            AppConfigFactory.create(
                builder.repositoryModule, appProvider));
    // The date, time and date-time formatter fields all share the type DateTimeFormatter. Only the
    // field name tells them apart, so swapping two of them in a factory argument list would still
    // compile.
    this.dateFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideDateFormatterFactory.create(builder.appModule));
    this.timeFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideTimeFormatterFactory.create(builder.appModule));
    // Read by many later factories and injectors; the date and time formatters above it have no
    // dependencies and could move without effect, but this provider may not move below any of its
    // readers.
    this.applicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // Gson has no dependencies and only has to precede retrofitProvider.
    this.gsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
    // The first step of the network chain that runs sharedPreferences, sessionStore, httpClient,
    // retrofit, apiDescription and apiService; each link must be assigned before the next one
    // reads it.
    this.httpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideHttpClientFactory.create(builder.netModule, sessionStoreProvider));
    // Combines the Gson and OkHttp providers; appMembersInjector also takes this provider
    // directly, so App receives the same cached Retrofit that backs apiDescriptionProvider.
    this.retrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, gsonProvider, httpClientProvider));
    // Built from retrofitProvider, so with DoubleCheck there is one ApiDescription per component,
    // backed by one Retrofit.
    this.apiDescriptionProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiDescriptionFactory.create(builder.netModule, retrofitProvider));
    // Pairs the shared SharedPreferences with the time formatter; its reader list is long,
    // covering the App, activity, settings, binding presenters, payment and receiver injectors.
    this.appPreferencesProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideAppPreferencesFactory.create(
                builder.repositoryModule, sharedPreferencesProvider, timeFormatterProvider));
    // The user DAO is assigned here, well before the other DAOs, because apiServiceProvider on the
    // next statement takes it as input.
    this.userDaoProvider = DoubleCheck.provider(UserDaoFactory.create(builder.appModule));
    // The arguments are positional: app, API description, session store, preferences, user DAO.
    // Two adjacent providers of the same type here would still compile if swapped, so this order
    // must match the factory's parameters.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ApiClientFactory.create(
                builder.repositoryModule,
                appProvider,
                apiDescriptionProvider,
                sessionStoreProvider,
                appPreferencesProvider,
                userDaoProvider));
    // Feeds only dateFormatHelperProvider in this class.
    this.dateTimeFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideDateTimeFormatterFactory.create(builder.appModule));
    // The argument order here is date-time, time, date, which differs from the order in which
    // these fields are declared; because all three are Provider<DateTimeFormatter>, a swap would
    // compile and only show up as wrongly formatted values.
    this.dateFormatHelperProvider =
        DoubleCheck.provider(
            NetModule_ProvideDateFormatHelperFactory.create(
                builder.netModule,
                dateTimeFormatterProvider,
                timeFormatterProvider,
                dateFormatterProvider));
    // Needs dateFormatHelperProvider from the statement above; the repository injector and
    // FirebaseHotDataService injector both read the cached result.
    this.displayFormatterProvider =
        DoubleCheck.provider(
            TrackerProviderFactory.create(
                builder.helperModule, dateFormatHelperProvider));
    // Nine providers are matched to the repository's members purely by position;
    // dateFormatterProvider and timeFormatterProvider are neighbours of the same type, so their
    // order here is the only guard against mixing them up.
    this.firebaseCardRepositoryMembersInjector =
        RepositoryMembersInjector.create(
            firebaseSyncHelperProvider,
            healthRepositoryProvider,
            dateFormatterProvider,
            timeFormatterProvider,
            applicationProvider,
            sessionStoreProvider,
            apiServiceProvider,
            dateFormatHelperProvider,
            displayFormatterProvider);
    // Needs apiServiceProvider and sessionStoreProvider; it must be assigned before the many
    // presenter and service injectors below that take healthDataApiProvider.
    this.healthDataApiProvider =
        DoubleCheck.provider(
            SyncManagerFactory.create(
                builder.repositoryModule, sessionStoreProvider, apiServiceProvider));
    // Most members injectors below take MembersInjectors.noOp() as their first argument, cast through
    // raw MembersInjector to the superclass injector type the factory expects. Only the type parameter of
    // that cast changes between call sites.
    this.cardDetailPresenterMembersInjector =
        DoctorVisitMembersInjector.create(
            (MembersInjector<BasePresenter<DoctorListView>>) (MembersInjector) MembersInjectors.noOp(),
            healthDataApiProvider,
            healthRepositoryProvider);
    // Must come before fragmentHelperProvider, which is built from it on the next statement.
    this.resourceHelperProvider =
        DoubleCheck.provider(
            StorageProviderFactory.create(
                builder.helperModule, applicationProvider));
    // Unlike most providers here, this one and textHelperProvider and billingKeyProvider are
    // stored without being passed through DoubleCheck.provider.
    this.fragmentHelperProvider =
        ClientStorageFactory.create(
            builder.helperModule, resourceHelperProvider);
    // The noOp supertype injector means PresenterFragment contributes no members here; the
    // fragment gets only what its own factory sets from fragmentHelperProvider.
    this.addDoctorFragmentMembersInjector =
        AddDoctorFragment_MembersInjector.create(
            (MembersInjector<PresenterFragment<DoctorEditPresenter>>) (MembersInjector) MembersInjectors.noOp(),
            fragmentHelperProvider);
    // Cached ContactApi built from the application; the doctor-edit and contact-pick injectors
    // share it.
    this.contactApiProvider =
        DoubleCheck.provider(
            ConnectivityFactory.create(
                builder.repositoryModule, applicationProvider));
    // Takes six arguments, the most of any presenter injector here; applicationProvider,
    // healthDataApiProvider, healthRepositoryProvider, contactApiProvider and apiServiceProvider
    // must all be assigned above.
    this.addDoctorPresenterMembersInjector =
        DoctorEditPresenterFactory.create(
            (MembersInjector<BasePresenter<PhoneContactView>>) (MembersInjector) MembersInjectors.noOp(),
            applicationProvider,
            healthDataApiProvider,
            healthRepositoryProvider,
            contactApiProvider,
            apiServiceProvider);
    // Combines the health data API, repository, preferences and application providers; like the
    // other presenter injectors, it passes a noOp for the BasePresenter supertype.
    this.cardPresenter3MembersInjector =
        CardPresenterMembersInjector.create(
            (MembersInjector<BasePresenter<CardListView>>) (MembersInjector) MembersInjectors.noOp(),
            healthDataApiProvider,
            healthRepositoryProvider,
            appPreferencesProvider,
            applicationProvider);
    // Reads the same uncached fragmentHelperProvider as the AddDoctor fragment injector.
    this.addFamilyMemberFragmentMembersInjector =
        AddFamilyMemberFragment_MembersInjector.create(
            (MembersInjector<PresenterFragment<CardPresenter>>) (MembersInjector) MembersInjectors.noOp(),
            fragmentHelperProvider);
    // Despite the field name, the type it fills is CardPresenter from the presenter package,
    // created with CardDetailInjectorFactory.
    this.addFamilyMemberPresenterMembersInjector =
        CardDetailInjectorFactory.create(
            (MembersInjector<BasePresenter<CardView>>) (MembersInjector) MembersInjectors.noOp(),
            healthDataApiProvider,
            healthRepositoryProvider,
            apiServiceProvider);
    // Cached AgendaDataSource built from the application and the repository; the agenda and
    // doctors adapter injectors both read it and therefore share one instance.
    this.adapterHelperProvider =
        DoubleCheck.provider(
            ServiceProviderFactory.create(
                builder.helperModule, applicationProvider, healthRepositoryProvider));
    // The noOp is cast to the adapter's RecyclerView superclass type so the factory's parameter
    // type is met; no RecyclerView members are set.
    this.agendaAdapterMembersInjector =
        AgendaAdapterInjector.create(
            (MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>>) (MembersInjector) MembersInjectors.noOp(),
            adapterHelperProvider);
    this.textHelperProvider = ConfigProviderFactory.create(builder.helperModule);
    // Fills the treatment-package NotificationPresenter, which is distinct from the
    // NotificationPresenter imported above; it takes the repository and the uncached
    // textHelperProvider.
    this.healthOverviewPresenterMembersInjector =
        NotificationPresenterMembersInjector.create(
            (MembersInjector<BasePresenter<NotificationView>>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider,
            textHelperProvider);
    // The cached AppCrashListener is read only by baseActivityMembersInjector, so all activities
    // wired through it share one instance.
    this.activityHelperProvider =
        DoubleCheck.provider(SettingsProviderFactory.create(builder.helperModule));
    // This injector is shared. The BasePresenterActivity, FamilyMemberActivity, BaseFragmentActivity
    // and InitialLoginActivity injectors below are all this same object cast to
    // another type. Those classes therefore receive exactly the members that BaseActivityInjector
    // sets, and nothing more.
    this.baseActivityMembersInjector =
        BaseActivityInjector.create(
            (MembersInjector<AppCompatActivity>) (MembersInjector) MembersInjectors.noOp(),
            appPreferencesProvider,
            apiServiceProvider,
            activityHelperProvider);
    // Same instance as baseActivityMembersInjector. The cast goes through raw MembersInjector because the
    // generic types are unrelated at compile time.
    this.baseFamilyActivityMembersInjector =
        (MembersInjector<BasePresenterActivity<FamilyCardPresenter>>) (MembersInjector) baseActivityMembersInjector;
    // A second cast of the same object: familyMemberActivityMembersInjector,
    // baseFamilyActivityMembersInjector and baseActivityMembersInjector are one reference seen
    // through three types.
    this.familyMemberActivityMembersInjector =
        (MembersInjector<FamilyMemberActivity>) (MembersInjector) baseFamilyActivityMembersInjector;
    // The noOp is typed for BasePresenter<InsuranceView>; only the type parameter differs from the
    // other presenter injectors.
    this.familyPresenterMembersInjector =
        FamilyPresenterInjector.create(
            (MembersInjector<BasePresenter<InsuranceView>>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider,
            healthDataApiProvider,
            apiServiceProvider);
    // Same five dependencies as the doctor-edit injector except apiServiceProvider, and in a
    // different order, so positional order must follow this factory's own signature.
    this.contactPickPresenterMembersInjector =
        ContactPickMembersInjector.create(
            (MembersInjector<BasePresenter<InsuranceContactView>>) (MembersInjector) MembersInjectors.noOp(),
            applicationProvider,
            healthDataApiProvider,
            contactApiProvider,
            healthRepositoryProvider);
    // Shares adapterHelperProvider with the agenda adapter, so both adapters read one
    // AgendaDataSource.
    this.doctorsAdapterMembersInjector =
        DoctorsAdapterMembersInjector.create(
            (MembersInjector<RecyclerView.Adapter<DoctorsAdapter.ContactViewHolder>>)
                (MembersInjector) MembersInjectors.noOp(),
            adapterHelperProvider);
    // Sets members on the App object itself; MultiDexApplication contributes none because the
    // supertype injector is a noOp.
    this.appMembersInjector =
        AppMembersInjector.create(
            (MembersInjector<MultiDexApplication>) (MembersInjector) MembersInjectors.noOp(),
            appPreferencesProvider,
            retrofitProvider);
    // Each DAO provider below is cached, so there is one DAO instance per component; most are read
    // only by databaseManagerMembersInjector, while the card and doctor DAOs are also read by the
    // photo sync service injector.
    this.cardDaoProvider = DoubleCheck.provider(AppModule_ProvideCardDaoFactory.create(builder.appModule));
    this.doctorDaoProvider =
        DoubleCheck.provider(AppModule_ProvideDoctorDaoFactory.create(builder.appModule));
    this.insuranceDaoProvider =
        DoubleCheck.provider(AppModule_ProvideInsuranceDaoFactory.create(builder.appModule));
    this.healthTypeDaoProvider =
        DoubleCheck.provider(AppModule_ProvideHealthTypeDaoFactory.create(builder.appModule));
    this.treatmentDaoProvider =
        DoubleCheck.provider(TreatmentDaoFactory.create(builder.appModule));
    this.doctorInCardDaoProvider =
        DoubleCheck.provider(AppModule_ProvideDoctorInCardDaoFactory.create(builder.appModule));
    this.dosageDaoProvider =
        DoubleCheck.provider(DosageDaoFactory.create(builder.appModule));
    this.doctorVisitDaoProvider =
        DoubleCheck.provider(DoctorVisitDaoFactory.create(builder.appModule));
    this.recordDaoProvider =
        DoubleCheck.provider(RecordDaoFactory.create(builder.appModule));
    this.notificationDaoProvider =
        DoubleCheck.provider(NotificationDaoFactory.create(builder.appModule));
    this.medicamentDaoProvider =
        DoubleCheck.provider(AppModule_ProvideMedicamentDaoFactory.create(builder.appModule));
    this.inspectionDaoProvider =
        DoubleCheck.provider(AppModule_ProvideInspectionDaoFactory.create(builder.appModule));
    this.alarmDaoProvider = DoubleCheck.provider(AppModule_ProvideAlarmDaoFactory.create(builder.appModule));
    // Cached AlarmManager from the app module; it must precede every scheduling injector below.
    this.alarmManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAlarmManagerFactory.create(builder.appModule));
    // Takes fourteen providers with no supertype injector, matched by position; every DAO and the
    // alarm manager must be assigned above, which is why this statement follows the whole DAO
    // block.
    this.databaseManagerMembersInjector =
        DatabaseManagerInjector.create(
            cardDaoProvider,
            doctorDaoProvider,
            insuranceDaoProvider,
            healthTypeDaoProvider,
            treatmentDaoProvider,
            doctorInCardDaoProvider,
            dosageDaoProvider,
            doctorVisitDaoProvider,
            recordDaoProvider,
            notificationDaoProvider,
            medicamentDaoProvider,
            inspectionDaoProvider,
            alarmDaoProvider,
            alarmManagerProvider);
    // Fills FamilyCardPresenter from the repository, health data API and application providers.
    this.familyCardPresenterMembersInjector =
        PresenterMembersInjectorFactory.create(
            (MembersInjector<BasePresenter<HealthTypeView>>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider,
            healthDataApiProvider,
            applicationProvider);
    // The fully qualified SettingsView here names the same type as the imported SettingsView; the
    // noOp cast only needs to match the factory's parameter type.
    this.treatmentPresenterMembersInjector =
        TreatmentPresenterInjector.create(
            (MembersInjector<BasePresenter<cz.alrenex.androidskeleton.mvp.view.settings.SettingsView>>) (MembersInjector) MembersInjectors.noOp(),
            applicationProvider,
            healthRepositoryProvider,
            healthDataApiProvider,
            alarmManagerProvider);
    // The IntentService supertype contributes nothing; the service gets the health data API, the
    // repository and the API service.
    this.updateBaseServiceMembersInjector =
        UpdateBaseServiceInjector.create(
            (MembersInjector<IntentService>) (MembersInjector) MembersInjectors.noOp(),
            healthDataApiProvider,
            healthRepositoryProvider,
            apiServiceProvider);
    // Despite the field name, this fills RecordsPresenter and takes only the repository provider.
    this.familyListPresenterMembersInjector =
        PresenterMembersInjector.create(
            (MembersInjector<BasePresenter<TreatmentListView>>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider);
    // Same four providers and order as the reminder and treatment injectors: application,
    // repository, health data API, alarm manager.
    this.doctorVisitPresenterMembersInjector =
        DoctorPresenter_MembersInjector.create(
            (MembersInjector<BasePresenter<DoctorView>>) (MembersInjector) MembersInjectors.noOp(),
            applicationProvider,
            healthRepositoryProvider,
            healthDataApiProvider,
            alarmManagerProvider);
    this.reminderPresenterMembersInjector =
        ReminderPresenterInjector.create(
            (MembersInjector<BasePresenter<LoadingView>>) (MembersInjector) MembersInjectors.noOp(),
            applicationProvider,
            healthRepositoryProvider,
            healthDataApiProvider,
            alarmManagerProvider);
    // The Service supertype is skipped with a noOp; the planner gets the repository and the shared
    // alarm manager.
    this.notificationPlannerServiceMembersInjector =
        NotificationPlannerServiceInjector.create(
            (MembersInjector<Service>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider,
            alarmManagerProvider);
    // Must be assigned before the health notification, user presenter and notification fire
    // injectors, which all read it.
    this.notificationManagerProvider =
        DoubleCheck.provider(NotificationManagerFactory.create(builder.appModule));
    this.healthNotificationPresenterMembersInjector =
        HealthNotificationMembersInjector.create(
            (MembersInjector<BasePresenter<TreatmentView>>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider,
            notificationManagerProvider,
            applicationProvider);
    // Reads appPreferencesProvider and sessionStoreProvider, the two stores built on the shared
    // SharedPreferences.
    this.settingsPresenterMembersInjector =
        SettingsPresenterMembersInjector.create(
            (MembersInjector<BasePresenter<FormView>>) (MembersInjector) MembersInjectors.noOp(),
            appPreferencesProvider,
            sessionStoreProvider);
    // The supertype here is RxPresenter rather than BasePresenter, with the LoadingView type from
    // the bindings package, not the imported LoadingView.
    this.searchPresenterMembersInjector =
        SearchPresenterInjector.create(
            (MembersInjector<RxPresenter<cz.alrenex.androidskeleton.mvp.presenter.bindings.LoadingView>>) (MembersInjector) MembersInjectors.noOp(), appPreferencesProvider);
    // Fills the NotificationPresenter imported from the presenter package, using InjectorFactory
    // and RxPresenter<Object> as supertype.
    this.notificationPresenterMembersInjector =
        InjectorFactory.create(
            (MembersInjector<RxPresenter<Object>>) (MembersInjector) MembersInjectors.noOp(), appPreferencesProvider);
    // Identical inputs to the previous injector, RxPresenter<Object> supertype and preferences,
    // but for ItemPresenter.
    this.itemPresenterMembersInjector =
        ItemPresenterInjector.create(
            (MembersInjector<RxPresenter<Object>>) (MembersInjector) MembersInjectors.noOp(), appPreferencesProvider);
    // Uses BasePresenter<NavigationView> as the supertype, unlike the RxPresenter-based binding
    // injectors around it.
    this.detailPresenterMembersInjector =
        DetailPresenterInjector.create(
            (MembersInjector<BasePresenter<NavigationView>>) (MembersInjector) MembersInjectors.noOp(),
            appPreferencesProvider);
    // The RxPresenter<PagerView> supertype is again a noOp; only preferences are injected.
    this.resultPresenterMembersInjector =
        ResultPresenterInjector.create(
            (MembersInjector<RxPresenter<PagerView>>) (MembersInjector) MembersInjectors.noOp(), appPreferencesProvider);
    // Yet another view of baseActivityMembersInjector; assigning it this late is allowed because
    // the source object was already set earlier.
    this.baseFragmentActivityMembersInjector =
        (MembersInjector<BaseFragmentActivity>) (MembersInjector) baseActivityMembersInjector;
    // Has no provider inputs and only feeds deviceRegistrationApiProvider below.
    this.pushDescriptionProvider =
        DoubleCheck.provider(NetModule_ProvidePushDescriptionFactory.create(builder.netModule));
    // One cached DeviceRegistrationApi shared by the dashboard activity and the RegisterApi
    // injectors.
    this.deviceRegistrationApiProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideDeviceRegistrationApiFactory.create(
                builder.repositoryModule, pushDescriptionProvider));
    // Unlike the other injectors, the first argument is a real supertype injector,
    // baseFragmentActivityMembersInjector, rather than a noOp, so members set by
    // BaseActivityInjector are part of what this factory receives.
    this.dashboardActivityMembersInjector =
        DashboardActivityMembersInjector.create(
            baseFragmentActivityMembersInjector,
            appPreferencesProvider,
            healthRepositoryProvider,
            apiServiceProvider,
            deviceRegistrationApiProvider);
    // Fills CounterPresenter from preferences only, with BasePresenter<TabView> as the skipped
    // supertype.
    this.counterPresenterMembersInjector =
        CounterPresenterInjector.create(
            (MembersInjector<BasePresenter<TabView>>) (MembersInjector) MembersInjectors.noOp(),
            appPreferencesProvider);
    // Fills the login-package LoginPresenter, which differs from the imported LoginPresenter
    // handled by loginPresenterMembersInjector.
    this.errorPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            (MembersInjector<BasePresenter<ErrorView>>) (MembersInjector) MembersInjectors.noOp(),
            applicationProvider,
            apiServiceProvider,
            sessionStoreProvider);
    // Combines the application, repository and health data API providers for CardPresenter2.
    this.cardPresenter2MembersInjector =
        CardPresenterInjectorFactory.create(
            (MembersInjector<BasePresenter<ProgressView>>) (MembersInjector) MembersInjectors.noOp(),
            applicationProvider,
            healthRepositoryProvider,
            healthDataApiProvider);
    // Despite the field name, this fills CauseAdapter; the BaseAdapter supertype is a noOp.
    this.selectionAdapterMembersInjector =
        BaseAdapterInjector.create(
            (MembersInjector<BaseAdapter>) (MembersInjector) MembersInjectors.noOp(), healthRepositoryProvider);
    // Both filter injectors take only the repository; note that this field fills
    // AgeGenderNameFilter and the next one fills NameFilter, so their field names don't match
    // their types.
    this.ageFilterMembersInjector =
        AgeGenderNameFilter_MembersInjector.create(
            (MembersInjector<Filter>) (MembersInjector) MembersInjectors.noOp(), healthRepositoryProvider);
    this.ageGenderFilterMembersInjector =
        NameFilter_MembersInjector.create(
            (MembersInjector<Filter>) (MembersInjector) MembersInjectors.noOp(), healthRepositoryProvider);
    // Despite the field name, it fills BmiPresenter from the repository provider alone.
    this.chartPresenterMembersInjector =
        BmiPresenterMembersInjector.create(
            (MembersInjector<BasePresenter<BmiView>>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider);
    // Stored without DoubleCheck, so the billing key is requested from the net module factory on
    // every get().
    this.billingKeyProvider = NetModule_ProvideBillingKeyFactory.create(builder.netModule);
    // Takes no supertype injector and only the billing key provider.
    this.billingManagerMembersInjector = BillingManagerMembersInjector.create(billingKeyProvider);
    // Cast from baseFragmentActivityMembersInjector, which is itself baseActivityMembersInjector,
    // so the login activity types also share that one object.
    this.baseLoginActivityMembersInjector =
        (MembersInjector<BasePresenterActivity<LoginPresenter>>) (MembersInjector) baseFragmentActivityMembersInjector;
    // Three casts deep, InitialLoginActivity ends up with exactly the BaseActivityInjector
    // members.
    this.initialLoginActivityMembersInjector =
        (MembersInjector<InitialLoginActivity>) (MembersInjector) baseLoginActivityMembersInjector;
    // Has no provider inputs; only the payment presenter injector reads it.
    this.billingServiceProvider =
        DoubleCheck.provider(RepositoryModule_ProvideBillingServiceFactory.create(builder.repositoryModule));
    // Takes five providers, mixing appProvider with API, billing, session and preferences
    // providers; appProvider is not applicationProvider, so they may not be swapped.
    this.paymentPresenterMembersInjector =
        PaymentPresenterMembersInjector.create(
            (MembersInjector<BasePresenter<PaymentView>>) (MembersInjector) MembersInjectors.noOp(),
            apiServiceProvider,
            billingServiceProvider,
            sessionStoreProvider,
            appPreferencesProvider,
            appProvider);
    // Third reader of the uncached fragmentHelperProvider, for InsuranceFragment.
    this.insuranceFragmentMembersInjector =
        InsuranceFragmentMembersInjector.create(
            (MembersInjector<PresenterFragment<FamilyPresenter>>) (MembersInjector) MembersInjectors.noOp(),
            fragmentHelperProvider);
    // Reads both userDaoProvider and notificationManagerProvider, so it must follow both
    // assignments.
    this.userPresenterMembersInjector =
        UserPresenterInjector.create(
            (MembersInjector<BasePresenter<UserDetailView>>) (MembersInjector) MembersInjectors.noOp(),
            apiServiceProvider,
            healthRepositoryProvider,
            sessionStoreProvider,
            userDaoProvider,
            notificationManagerProvider);
    // Uses the card-package CardPresenterMembersInjector by full name, since another class with
    // the simple name CardPresenterMembersInjector is imported.
    this.healthSummaryPresenterMembersInjector =
        cz.alrenex.androidskeleton.mvp.presenter.card.CardPresenterMembersInjector.create(
            (MembersInjector<BasePresenter<InspectionView>>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider);
    // Reads firebaseSyncHelperProvider and displayFormatterProvider, tying the Firebase service to
    // the same cached helpers the repository uses.
    this.firebaseHotDataServiceMembersInjector =
        FirebaseHotDataServiceInjector.create(
            (MembersInjector<Service>) (MembersInjector) MembersInjectors.noOp(),
            healthDataApiProvider,
            firebaseSyncHelperProvider,
            healthRepositoryProvider,
            displayFormatterProvider);
    // Uses the AppCompatActivity noOp directly instead of sharing baseActivityMembersInjector, so
    // AdActivity does not get the BaseActivityInjector members from this injector.
    this.adActivityMembersInjector =
        AdActivityMembersInjector.create(
            (MembersInjector<AppCompatActivity>) (MembersInjector) MembersInjectors.noOp(),
            apiServiceProvider,
            appPreferencesProvider);
    // Built from the repository and preferences providers; only the notification fire injector
    // reads it.
    this.notificationHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotificationHelperFactory.create(
                builder.appModule, healthRepositoryProvider, appPreferencesProvider));
    // The supertype is BroadcastReceiver, matching how this injector is typed, and it takes four
    // providers ending with applicationProvider.
    this.notificationFireServiceMembersInjector =
        NotificationFireServiceMembersInjector.create(
            (MembersInjector<BroadcastReceiver>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider,
            notificationHelperProvider,
            notificationManagerProvider,
            applicationProvider);
    // Reads only the repository provider; the RecyclerView.Adapter supertype is skipped.
    this.myFamilyAdapterMembersInjector =
        MyFamilyAdapterMembersInjector.create(
            (MembersInjector<RecyclerView.Adapter<MyFamilyAdapter.MyFamilyViewHolder>>)
                (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider);
    // Fills the imported LoginPresenter from the API service, user DAO and application providers.
    this.loginPresenterMembersInjector =
        LoginPresenterInjectorFactory.create(
            (MembersInjector<BasePresenter<UserView>>) (MembersInjector) MembersInjectors.noOp(),
            apiServiceProvider,
            userDaoProvider,
            applicationProvider);
    // Takes the card and doctor DAOs directly alongside the repository, so the service and the
    // repository read the same cached DAO instances.
    this.photoSyncServiceMembersInjector =
        PhotoSyncServiceInjector.create(
            (MembersInjector<GcmTaskService>) (MembersInjector) MembersInjectors.noOp(),
            cardDaoProvider,
            doctorDaoProvider,
            apiServiceProvider,
            healthRepositoryProvider,
            healthDataApiProvider);
    // Despite the field name, it fills ListPresenter from the repository provider.
    this.homePresenterMembersInjector =
        ListPresenterInjectorFactory.create(
            (MembersInjector<BasePresenter<HistoryView>>) (MembersInjector) MembersInjectors.noOp(),
            healthRepositoryProvider);
    // Needs deviceRegistrationApiProvider, assigned earlier near the dashboard injector.
    this.tokenHolderMembersInjector =
        TokenHolderInjector.create(
            deviceRegistrationApiProvider);
    // The last assignment; the BroadcastReceiver supertype is a noOp and only preferences are
    // injected.
    this.localeChangedReceiverMembersInjector =
        LocaleChangedReceiverInjector.create(
            (MembersInjector<BroadcastReceiver>) (MembersInjector) MembersInjectors.noOp(), appPreferencesProvider);
  }

  @Override
  public final void inject(FirebaseCardRepository firebaseCardRepository) {
    // Each inject overload below only forwards to one injector field; an object passed in before
    // initialize finishes is not possible, since all fields are set in the constructor.
    firebaseCardRepositoryMembersInjector.injectMembers(firebaseCardRepository);
  }

  @Override
  public final void inject(CardDetailPresenter cardDetailPresenter) {
    cardDetailPresenterMembersInjector.injectMembers(cardDetailPresenter);
  }

  @Override
  public final void inject(AddDoctorFragment addDoctorFragment) {
    addDoctorFragmentMembersInjector.injectMembers(addDoctorFragment);
  }

  @Override
  public final void inject(DoctorEditPresenter addDoctorPresenter) {
    addDoctorPresenterMembersInjector.injectMembers(addDoctorPresenter);
  }

  @Override
  public final void inject(CardPresenter3 cardPresenter3) {
    cardPresenter3MembersInjector.injectMembers(cardPresenter3);
  }

  @Override
  public final void inject(AddFamilyMemberFragment addFamilyMemberFragment) {
    addFamilyMemberFragmentMembersInjector.injectMembers(addFamilyMemberFragment);
  }

  /**
   * Overload chosen at compile time by static type: a variable declared as the card-package
   * CardPresenter goes to the overload near the end of this class instead.
   */
  @Override
  public final void inject(CardPresenter addFamilyMemberPresenter) {
    addFamilyMemberPresenterMembersInjector.injectMembers(addFamilyMemberPresenter);
  }

  @Override
  public final void inject(AgendaAdapter agendaAdapter) {
    agendaAdapterMembersInjector.injectMembers(agendaAdapter);
  }

  /**
   * Takes the treatment-package NotificationPresenter; a value statically typed as the imported
   * NotificationPresenter selects another overload with a different injector.
   */
  @Override
  public final void inject(cz.alrenex.androidskeleton.mvp.presenter.treatment.NotificationPresenter healthOverviewPresenter) {
    healthOverviewPresenterMembersInjector.injectMembers(healthOverviewPresenter);
  }

  @Override
  public final void inject(FamilyMemberActivity familyMemberActivity) {
    // Resolves to baseActivityMembersInjector through two casts, so only BaseActivityInjector
    // members are set.
    familyMemberActivityMembersInjector.injectMembers(familyMemberActivity);
  }

  @Override
  public final void inject(FamilyPresenter familyPresenter) {
    familyPresenterMembersInjector.injectMembers(familyPresenter);
  }

  @Override
  public final void inject(ContactPickPresenter contactPickPresenter) {
    contactPickPresenterMembersInjector.injectMembers(contactPickPresenter);
  }

  @Override
  public final void inject(DoctorsAdapter doctorsAdapter) {
    doctorsAdapterMembersInjector.injectMembers(doctorsAdapter);
  }

  @Override
  public final void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public final void inject(HealthRepository databaseManager) {
    // Sets the fourteen DAO and alarm manager members on the given repository object.
    databaseManagerMembersInjector.injectMembers(databaseManager);
  }

  @Override
  public final void inject(FamilyCardPresenter familyCardPresenter) {
    familyCardPresenterMembersInjector.injectMembers(familyCardPresenter);
  }

  @Override
  public final void inject(TreatmentPresenter treatmentPresenter) {
    treatmentPresenterMembersInjector.injectMembers(treatmentPresenter);
  }

  @Override
  public final void inject(UpdateBaseService updateBaseService) {
    updateBaseServiceMembersInjector.injectMembers(updateBaseService);
  }

  @Override
  public final void inject(RecordsPresenter familyListPresenter) {
    familyListPresenterMembersInjector.injectMembers(familyListPresenter);
  }

  @Override
  public final void inject(DoctorVisitPresenter doctorVisitPresenter) {
    doctorVisitPresenterMembersInjector.injectMembers(doctorVisitPresenter);
  }

  @Override
  public final void inject(ReminderPresenter reminderPresenter) {
    reminderPresenterMembersInjector.injectMembers(reminderPresenter);
  }

  @Override
  public final void inject(NotificationPlannerService notificationPlannerService) {
    notificationPlannerServiceMembersInjector.injectMembers(notificationPlannerService);
  }

  @Override
  public final void inject(HealthNotificationPresenter healthNotificationPresenter) {
    healthNotificationPresenterMembersInjector.injectMembers(healthNotificationPresenter);
  }

  @Override
  public final void inject(SettingsPresenter settingsPresenter) {
    settingsPresenterMembersInjector.injectMembers(settingsPresenter);
  }

  @Override
  public final void inject(SearchPresenter searchPresenter) {
    searchPresenterMembersInjector.injectMembers(searchPresenter);
  }

  @Override
  public final void inject(NotificationPresenter notificationPresenter) {
    notificationPresenterMembersInjector.injectMembers(notificationPresenter);
  }

  @Override
  public final void inject(ItemPresenter itemPresenter) {
    itemPresenterMembersInjector.injectMembers(itemPresenter);
  }

  @Override
  public final void inject(DetailPresenter detailPresenter) {
    detailPresenterMembersInjector.injectMembers(detailPresenter);
  }

  @Override
  public final void inject(ResultPresenter resultPresenter) {
    resultPresenterMembersInjector.injectMembers(resultPresenter);
  }

  @Override
  public final void inject(DashboardActivity dashboardActivity) {
    // The one activity injector built on top of the base activity injector with extra providers of
    // its own.
    dashboardActivityMembersInjector.injectMembers(dashboardActivity);
  }

  @Override
  public final void inject(CounterPresenter counterPresenter) {
    counterPresenterMembersInjector.injectMembers(counterPresenter);
  }

  /**
   * The login-package LoginPresenter; the imported LoginPresenter goes to a separate overload and
   * injector.
   */
  @Override
  public final void inject(cz.alrenex.androidskeleton.mvp.presenter.login.LoginPresenter errorPresenter) {
    errorPresenterMembersInjector.injectMembers(errorPresenter);
  }

  @Override
  public final void inject(CardPresenter2 cardPresenter2) {
    cardPresenter2MembersInjector.injectMembers(cardPresenter2);
  }

  @Override
  public final void inject(CauseAdapter selectionAdapter) {
    selectionAdapterMembersInjector.injectMembers(selectionAdapter);
  }

  @Override
  public final void inject(AgeGenderNameFilter ageFilter) {
    ageFilterMembersInjector.injectMembers(ageFilter);
  }

  @Override
  public final void inject(NameFilter ageGenderFilter) {
    ageGenderFilterMembersInjector.injectMembers(ageGenderFilter);
  }

  @Override
  public final void inject(BmiPresenter chartPresenter) {
    chartPresenterMembersInjector.injectMembers(chartPresenter);
  }

  @Override
  public final void inject(BillingManager billingManager) {
    billingManagerMembersInjector.injectMembers(billingManager);
  }

  @Override
  public final void inject(BaseActivity baseActivity) {
    // Uses the injector that every activity alias in this class points to.
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public final void inject(InitialLoginActivity initialLoginActivity) {
    // Reaches baseActivityMembersInjector through three casts.
    initialLoginActivityMembersInjector.injectMembers(initialLoginActivity);
  }

  @Override
  public final void inject(PaymentPresenter paymentPresenter) {
    paymentPresenterMembersInjector.injectMembers(paymentPresenter);
  }

  @Override
  public final void inject(InsuranceFragment insuranceFragment) {
    insuranceFragmentMembersInjector.injectMembers(insuranceFragment);
  }

  @Override
  public final void inject(UserPresenter userPresenter) {
    userPresenterMembersInjector.injectMembers(userPresenter);
  }

  @Override
  public final void inject(cz.alrenex.androidskeleton.mvp.presenter.card.CardPresenter healthSummaryPresenter) {
    healthSummaryPresenterMembersInjector.injectMembers(healthSummaryPresenter);
  }

  @Override
  public final void inject(FirebaseHotDataService firebaseHotDataService) {
    firebaseHotDataServiceMembersInjector.injectMembers(firebaseHotDataService);
  }

  @Override
  public final void inject(AdActivity adActivity) {
    adActivityMembersInjector.injectMembers(adActivity);
  }

  @Override
  public final void inject(NotificationFireService notificationFireService) {
    notificationFireServiceMembersInjector.injectMembers(notificationFireService);
  }

  @Override
  public final void inject(MyFamilyAdapter myFamilyAdapter) {
    myFamilyAdapterMembersInjector.injectMembers(myFamilyAdapter);
  }

  @Override
  public final void inject(LoginPresenter loginPresenter) {
    loginPresenterMembersInjector.injectMembers(loginPresenter);
  }

  @Override
  public final void inject(PhotoSyncService photoSyncService) {
    photoSyncServiceMembersInjector.injectMembers(photoSyncService);
  }

  @Override
  public final void inject(ListPresenter homePresenter) {
    homePresenterMembersInjector.injectMembers(homePresenter);
  }

  @Override
  public final void inject(MyFirebaseInstanceIDService.RegisterApi tokenHolder) {
    // Passes a nested RegisterApi object; only the device registration API is provided for it.
    tokenHolderMembersInjector.injectMembers(tokenHolder);
  }

  @Override
  public final void inject(LocaleChangedReceiver localeChangedReceiver) {
    localeChangedReceiverMembersInjector.injectMembers(localeChangedReceiver);
  }

  /**
   * Collects module instances before the component exists; build() may be called more than once,
   * and each call yields a new component with its own caches but the same module objects.
   */
  public static final class Builder {
    /**
     * The one required module; all others fall back to defaults in build().
     */
    public AppModule2 appModule;

    /**
     * Public field with no setter method, so callers who need a custom module assign it directly;
     * build() otherwise creates a new DataModule.
     */
    public DataModule repositoryModule;

    public NetModule netModule;

    public FirebaseModule firebaseModule;

    /**
     * Typed AppModule, while appModule above is AppModule2; build() fills it with new AppModule()
     * when unset.
     */
    public AppModule helperModule;

    public ExtraModule extraModule;

    /**
     * Package-visible route used by the static builder() method.
     */
    Builder(byte unused) {
      this();
    }

    private Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
     * here rather than later in build().
     */
    public Builder appModule(AppModule2 appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fills missing optional modules, then constructs the component; the modules chosen here are
     * what every factory in initialize receives.
     */
    public AppComponent build() {
      // The required check; a Builder from builder() with no appModule call always fails here with
      // an IllegalStateException naming the module class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
      }
      // Assigning the default into the field means a second build() call reuses this same
      // DataModule instance.
      if (repositoryModule == null) {
        this.repositoryModule = new DataModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (helperModule == null) {
        this.helperModule = new AppModule();
      }
      if (extraModule == null) {
        this.extraModule = new ExtraModule();
      }
      // Passes this Builder to the public constructor, which copies nothing and reads the module
      // fields only during initialize.
      return new ApplicationComponent(this, (byte) 0);
    }
  }
}
