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

import com.google.gson.Gson;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppMembersInjector;
import cz.alrenex.androidskeleton.helper.ActivityHelper;
import cz.alrenex.androidskeleton.helper.AdapterHelper;
import cz.alrenex.androidskeleton.helper.DateFormatHelper;
import cz.alrenex.androidskeleton.helper.DisplayFormatter;
import cz.alrenex.androidskeleton.helper.FirebaseSyncHelper;
import cz.alrenex.androidskeleton.helper.FragmentHelper;
import cz.alrenex.androidskeleton.helper.ResourceHelper;
import cz.alrenex.androidskeleton.helper.TextHelper;
import cz.alrenex.androidskeleton.notification.NotificationHelper;
import cz.alrenex.androidskeleton.repository.DatabaseManager;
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
import cz.alrenex.androidskeleton.mvp.view.AddFamilyMemberView;
import cz.alrenex.androidskeleton.mvp.view.CardDetailView;
import cz.alrenex.androidskeleton.mvp.view.CardEditView;
import cz.alrenex.androidskeleton.mvp.view.CardOverviewView;
import cz.alrenex.androidskeleton.mvp.view.DoctorVisitView;
import cz.alrenex.androidskeleton.mvp.view.ErrorView;
import cz.alrenex.androidskeleton.mvp.view.HealthNotificationView;
import cz.alrenex.androidskeleton.mvp.view.HealthSummaryView;
import cz.alrenex.androidskeleton.mvp.view.HomeView;
import cz.alrenex.androidskeleton.mvp.view.LoginView;
import cz.alrenex.androidskeleton.mvp.view.ReminderView;
import cz.alrenex.androidskeleton.mvp.view.settings.SettingsView;
import cz.alrenex.androidskeleton.mvp.view.UserView;
import cz.alrenex.androidskeleton.mvp.view.bindings.CounterView;
import cz.alrenex.androidskeleton.mvp.view.bindings.DetailView;
import cz.alrenex.androidskeleton.mvp.view.bindings.ResultView;
import cz.alrenex.androidskeleton.mvp.view.chart.ChartView;
import cz.alrenex.androidskeleton.mvp.view.contact.AddDoctorView;
import cz.alrenex.androidskeleton.mvp.view.family.ContactPickView;
import cz.alrenex.androidskeleton.mvp.view.family.FamilyCardView;
import cz.alrenex.androidskeleton.mvp.view.family.FamilyListView;
import cz.alrenex.androidskeleton.mvp.view.family.FamilyView;
import cz.alrenex.androidskeleton.mvp.view.health.HealthOverviewView;
import cz.alrenex.androidskeleton.mvp.view.payment.PaymentView;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;
import cz.alrenex.androidskeleton.mvp.presenter.AddFamilyMemberPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.AddFamilyMemberPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.CardDetailPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorVisitPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorVisitPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.HealthSummaryPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.HealthSummaryPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.HomePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.HomePresenter_MembersInjector;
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
import cz.alrenex.androidskeleton.mvp.presenter.SettingsPresenterInjector;
import cz.alrenex.androidskeleton.mvp.presenter.CardDetailPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.BasePresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.CounterPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.CounterPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ItemPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ItemPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.SearchPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.SearchPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.SearchView;
import cz.alrenex.androidskeleton.mvp.presenter.chart.ChartPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.chart.ChartPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.contact.AddDoctorPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.contact.AddDoctorPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.error.ErrorPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.error.ErrorPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyCardPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyCardPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyListPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.family.PresenterMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.family.ContactPickPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.ContactPickMembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.health.HealthOverviewPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.health.HealthOverviewPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PaymentPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.payment.PaymentPresenter_MembersInjector;
import cz.alrenex.androidskeleton.mvp.presenter.treatment2.TreatmentPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.treatment.TreatmentPresenter_MembersInjector;
import cz.alrenex.androidskeleton.receiver.LocaleChangedReceiver;
import cz.alrenex.androidskeleton.receiver.LocaleChangedReceiver_MembersInjector;
import cz.alrenex.androidskeleton.service.FirebaseHotDataService;
import cz.alrenex.androidskeleton.service.FirebaseHotDataService_MembersInjector;
import cz.alrenex.androidskeleton.service.MyFirebaseInstanceIDService;
import cz.alrenex.androidskeleton.service.MyFirebaseInstanceIDService_TokenHolder_MembersInjector;
import cz.alrenex.androidskeleton.service.NotificationFireService;
import cz.alrenex.androidskeleton.service.NotificationFireService_MembersInjector;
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
import cz.alrenex.androidskeleton.ui.activity.base.BaseFamilyActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseLoginActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseActivityInjector;
import cz.alrenex.androidskeleton.ui.adapter.AgendaAdapter;
import cz.alrenex.androidskeleton.ui.adapter.DoctorsAdapter;
import cz.alrenex.androidskeleton.ui.adapter.DoctorsAdapter_MembersInjector;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter;
import cz.alrenex.androidskeleton.ui.adapter.MyFamilyAdapter_MembersInjector;
import cz.alrenex.androidskeleton.ui.adapter.AgendaAdapterInjector;
import cz.alrenex.androidskeleton.ui.adapter.SelectionAdapter;
import cz.alrenex.androidskeleton.ui.adapter.SelectionAdapter_MembersInjector;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.contact.AddDoctorFragment;
import cz.alrenex.androidskeleton.ui.fragment.contact.AddDoctorFragment_MembersInjector;
import cz.alrenex.androidskeleton.ui.fragment.family.AddFamilyMemberFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.AddFamilyMemberFragment_MembersInjector;
import cz.alrenex.androidskeleton.ui.fragment.family.insurance.InsuranceFragment;
import cz.alrenex.androidskeleton.ui.fragment.family.insurance.InsuranceFragment_MembersInjector;
import cz.alrenex.androidskeleton.utils.filter.AgeFilter;
import cz.alrenex.androidskeleton.utils.filter.AgeFilter_MembersInjector;
import cz.alrenex.androidskeleton.utils.filter.AgeGenderFilter;
import cz.alrenex.androidskeleton.utils.filter.AgeGenderFilter_MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationComponent implements AppComponent {
  private Provider<com.google.firebase.database.f_2> firebaseDatabaseProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SessionStore> sessionStoreProvider;

  private Provider<FirebaseSyncHelper> firebaseSyncHelperProvider;

  private Provider<App> appProvider;

  private Provider<HealthRepository2> healthRepositoryProvider;

  private Provider<org.a.a.d.b_2> dateFormatterProvider;

  private Provider<org.a.a.d.b_2> timeFormatterProvider;

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<c.x> httpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiDescription> apiDescriptionProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UserDao> userDaoProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<org.a.a.d.b_2> dateTimeFormatterProvider;

  private Provider<DateFormatHelper> dateFormatHelperProvider;

  private Provider<DisplayFormatter> displayFormatterProvider;

  private a.a_2<FirebaseCardRepository> firebaseCardRepositoryMembersInjector;

  private Provider<HealthDataApi> healthDataApiProvider;

  private a.a_2<CardDetailPresenter> cardDetailPresenterMembersInjector;

  private Provider<ResourceHelper> resourceHelperProvider;

  private Provider<FragmentHelper> fragmentHelperProvider;

  private a.a_2<AddDoctorFragment> addDoctorFragmentMembersInjector;

  private Provider<ContactApi> contactApiProvider;

  private a.a_2<AddDoctorPresenter> addDoctorPresenterMembersInjector;

  private a.a_2<CardPresenter3> cardPresenter3MembersInjector;

  private a.a_2<AddFamilyMemberFragment> addFamilyMemberFragmentMembersInjector;

  private a.a_2<AddFamilyMemberPresenter> addFamilyMemberPresenterMembersInjector;

  private Provider<AdapterHelper> adapterHelperProvider;

  private a.a_2<AgendaAdapter> agendaAdapterMembersInjector;

  private Provider<TextHelper> textHelperProvider;

  private a.a_2<HealthOverviewPresenter> healthOverviewPresenterMembersInjector;

  private Provider<ActivityHelper> activityHelperProvider;

  private a.a_2<BaseActivity> baseActivityMembersInjector;

  private a.a_2<BaseFamilyActivity<FamilyCardPresenter>> baseFamilyActivityMembersInjector;

  private a.a_2<FamilyMemberActivity> familyMemberActivityMembersInjector;

  private a.a_2<FamilyPresenter> familyPresenterMembersInjector;

  private a.a_2<ContactPickPresenter> contactPickPresenterMembersInjector;

  private a.a_2<DoctorsAdapter> doctorsAdapterMembersInjector;

  private a.a_2<App> appMembersInjector;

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

  private Provider<AlarmManager> alarmManagerProvider;

  private a.a_2<DatabaseManager> databaseManagerMembersInjector;

  private a.a_2<FamilyCardPresenter> familyCardPresenterMembersInjector;

  private a.a_2<TreatmentPresenter> treatmentPresenterMembersInjector;

  private a.a_2<UpdateBaseService> updateBaseServiceMembersInjector;

  private a.a_2<FamilyListPresenter> familyListPresenterMembersInjector;

  private a.a_2<DoctorVisitPresenter> doctorVisitPresenterMembersInjector;

  private a.a_2<ReminderPresenter> reminderPresenterMembersInjector;

  private a.a_2<NotificationPlannerService> notificationPlannerServiceMembersInjector;

  private Provider<android.support.v4.app.ai> notificationManagerProvider;

  private a.a_2<HealthNotificationPresenter> healthNotificationPresenterMembersInjector;

  private a.a_2<SettingsPresenter> settingsPresenterMembersInjector;

  private a.a_2<SearchPresenter> searchPresenterMembersInjector;

  private a.a_2<NotificationPresenter> notificationPresenterMembersInjector;

  private a.a_2<ItemPresenter> itemPresenterMembersInjector;

  private a.a_2<DetailPresenter> detailPresenterMembersInjector;

  private a.a_2<ResultPresenter> resultPresenterMembersInjector;

  private a.a_2<BaseFragmentActivity> baseFragmentActivityMembersInjector;

  private Provider<PushDescription> pushDescriptionProvider;

  private Provider<DeviceRegistrationApi> deviceRegistrationApiProvider;

  private a.a_2<DashboardActivity> dashboardActivityMembersInjector;

  private a.a_2<CounterPresenter> counterPresenterMembersInjector;

  private a.a_2<ErrorPresenter> errorPresenterMembersInjector;

  private a.a_2<CardPresenter2> cardPresenter2MembersInjector;

  private a.a_2<SelectionAdapter> selectionAdapterMembersInjector;

  private a.a_2<AgeFilter> ageFilterMembersInjector;

  private a.a_2<AgeGenderFilter> ageGenderFilterMembersInjector;

  private a.a_2<ChartPresenter> chartPresenterMembersInjector;

  private Provider<String> billingKeyProvider;

  private a.a_2<BillingManager> billingManagerMembersInjector;

  private a.a_2<BaseLoginActivity<LoginPresenter>> baseLoginActivityMembersInjector;

  private a.a_2<InitialLoginActivity> initialLoginActivityMembersInjector;

  private Provider<BillingService> billingServiceProvider;

  private a.a_2<PaymentPresenter> paymentPresenterMembersInjector;

  private a.a_2<InsuranceFragment> insuranceFragmentMembersInjector;

  private a.a_2<UserPresenter> userPresenterMembersInjector;

  private a.a_2<HealthSummaryPresenter> healthSummaryPresenterMembersInjector;

  private a.a_2<FirebaseHotDataService> firebaseHotDataServiceMembersInjector;

  private a.a_2<AdActivity> adActivityMembersInjector;

  private Provider<NotificationHelper> notificationHelperProvider;

  private a.a_2<NotificationFireService> notificationFireServiceMembersInjector;

  private a.a_2<MyFamilyAdapter> myFamilyAdapterMembersInjector;

  private a.a_2<LoginPresenter> loginPresenterMembersInjector;

  private a.a_2<PhotoSyncService> photoSyncServiceMembersInjector;

  private a.a_2<HomePresenter> homePresenterMembersInjector;

  private a.a_2<MyFirebaseInstanceIDService.TokenHolder> tokenHolderMembersInjector;

  private a.a_2<LocaleChangedReceiver> localeChangedReceiverMembersInjector;

  /**
   * Package-visible entry used together with the nested Builder; the byte parameter only tells
   * this overload apart from the private constructor, and its value is never read.
   */
  public ApplicationComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Every field is assigned inside initialize, so no inject method may be called before
   * construction has finished.
   */
  private ApplicationComponent(Builder builder) {
    // This check runs only when the VM has assertions enabled; otherwise a null builder fails at
    // the first module read inside initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a builder whose module fields are all null; callers set the modules that initialize
   * reads before passing the builder in.
   */
  public static Builder builder() {
    return new Builder((byte) 0);
  }

  /**
   * Creates all providers and members injectors of the component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because the Firebase sync helper further down takes this provider as an
    // argument.
    this.firebaseDatabaseProvider =
        a.a.c_2.a(FirebaseModule_ProvideDatabaseFactory.create(builder.firebaseModule));
    this.sharedPreferencesProvider =
        a.a.c_2.a(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));
    // Depends on sharedPreferencesProvider, which must already be assigned one line above.
    this.sessionStoreProvider =
        a.a.c_2.a(
            RepositoryModule_ProvideSessionStoreFactory.create(
                builder.repositoryModule, sharedPreferencesProvider));
    // Needs both the database provider and the session store provider, so it has to come after
    // both of them.
    this.firebaseSyncHelperProvider =
        a.a.c_2.a(
            FirebaseModule_ProvideFirebaseSyncHelperFactory.create(
                builder.firebaseModule, firebaseDatabaseProvider, sessionStoreProvider));
    this.appProvider = a.a.c_2.a(AppModule_ProvideAppFactory.create(builder.appModule));
    this.healthRepositoryProvider =
        a.a.c_2.a(
            RepositoryModule_ProvideHealthRepositoryFactory.create(
                builder.repositoryModule, appProvider));
    // The date, time and date-time formatter fields all share the type org.a.a.d.b_2. Only the
    // field name tells them apart, so swapping two of them in a factory argument list would still
    // compile.
    this.dateFormatterProvider =
        a.a.c_2.a(AppModule_ProvideDateFormatterFactory.create(builder.appModule));
    this.timeFormatterProvider =
        a.a.c_2.a(AppModule_ProvideTimeFormatterFactory.create(builder.appModule));
    this.applicationProvider =
        a.a.c_2.a(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.gsonProvider = a.a.c_2.a(NetModule_ProvideGsonFactory.create(builder.netModule));
    // The HTTP client receives the session store provider, so sessionStoreProvider must be
    // assigned before this line.
    this.httpClientProvider =
        a.a.c_2.a(
            NetModule_ProvideHttpClientFactory.create(builder.netModule, sessionStoreProvider));
    // Retrofit is built from the Gson and HTTP client providers, and apiDescriptionProvider is
    // then built from Retrofit. These three lines must stay in this order.
    this.retrofitProvider =
        a.a.c_2.a(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule, gsonProvider, httpClientProvider));
    this.apiDescriptionProvider =
        a.a.c_2.a(
            NetModule_ProvideApiDescriptionFactory.create(builder.netModule, retrofitProvider));
    this.appPreferencesProvider =
        a.a.c_2.a(
            RepositoryModule_ProvideAppPreferencesFactory.create(
                builder.repositoryModule, sharedPreferencesProvider, timeFormatterProvider));
    this.userDaoProvider = a.a.c_2.a(AppModule_ProvideUserDaoFactory.create(builder.appModule));
    // This has the widest dependency list of the repository providers. app, apiDescription,
    // sessionStore, appPreferences and userDao must all be assigned above it.
    this.apiServiceProvider =
        a.a.c_2.a(
            RepositoryModule_ProvideApiServiceFactory.create(
                builder.repositoryModule,
                appProvider,
                apiDescriptionProvider,
                sessionStoreProvider,
                appPreferencesProvider,
                userDaoProvider));
    this.dateTimeFormatterProvider =
        a.a.c_2.a(AppModule_ProvideDateTimeFormatterFactory.create(builder.appModule));
    // The arguments go in the order date-time, time, date. This differs from the order in which
    // the three fields are assigned above, so check them by name when editing.
    this.dateFormatHelperProvider =
        a.a.c_2.a(
            NetModule_ProvideDateFormatHelperFactory.create(
                builder.netModule,
                dateTimeFormatterProvider,
                timeFormatterProvider,
                dateFormatterProvider));
    this.displayFormatterProvider =
        a.a.c_2.a(
            HelperModule_ProvideDisplayFormatterFactory.create(
                builder.helperModule, dateFormatHelperProvider));
    // Built only after apiServiceProvider and displayFormatterProvider exist, because it takes
    // both of them.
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
    this.healthDataApiProvider =
        a.a.c_2.a(
            RepositoryModule_ProvideHealthDataApiFactory.create(
                builder.repositoryModule, sessionStoreProvider, apiServiceProvider));
    // Most members injectors below take a.a.b_2.a_2.INSTANCE as their first argument, cast through
    // raw a.a_2 to the superclass injector type the factory expects. Only the type parameter of
    // that cast changes between call sites.
    this.cardDetailPresenterMembersInjector =
        CardDetailPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<CardDetailView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthDataApiProvider,
            healthRepositoryProvider);
    this.resourceHelperProvider =
        a.a.c_2.a(
            HelperModule_ProvideResourceHelperFactory.create(
                builder.helperModule, applicationProvider));
    // Unlike most providers here, this one and textHelperProvider and billingKeyProvider are
    // stored without being passed through a.a.c_2.a.
    this.fragmentHelperProvider =
        HelperModule_ProvideFragmentHelperFactory.create(
            builder.helperModule, resourceHelperProvider);
    this.addDoctorFragmentMembersInjector =
        AddDoctorFragment_MembersInjector.create(
            (a.a_2<PresenterFragment<AddDoctorPresenter>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            fragmentHelperProvider);
    this.contactApiProvider =
        a.a.c_2.a(
            RepositoryModule_ProvideContactApiFactory.create(
                builder.repositoryModule, applicationProvider));
    this.addDoctorPresenterMembersInjector =
        AddDoctorPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<AddDoctorView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            applicationProvider,
            healthDataApiProvider,
            healthRepositoryProvider,
            contactApiProvider,
            apiServiceProvider);
    this.cardPresenter3MembersInjector =
        CardPresenterMembersInjector.create(
            (a.a_2<BasePresenter<CardEditView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthDataApiProvider,
            healthRepositoryProvider,
            appPreferencesProvider,
            applicationProvider);
    this.addFamilyMemberFragmentMembersInjector =
        AddFamilyMemberFragment_MembersInjector.create(
            (a.a_2<PresenterFragment<AddFamilyMemberPresenter>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            fragmentHelperProvider);
    this.addFamilyMemberPresenterMembersInjector =
        AddFamilyMemberPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<AddFamilyMemberView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthDataApiProvider,
            healthRepositoryProvider,
            apiServiceProvider);
    this.adapterHelperProvider =
        a.a.c_2.a(
            HelperModule_ProvideAdapterHelperFactory.create(
                builder.helperModule, applicationProvider, healthRepositoryProvider));
    this.agendaAdapterMembersInjector =
        AgendaAdapterInjector.create(
            (a.a_2<RecyclerView.Adapter<RecyclerView.ViewHolder>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            adapterHelperProvider);
    this.textHelperProvider = HelperModule_ProvideTextHelperFactory.create(builder.helperModule);
    this.healthOverviewPresenterMembersInjector =
        HealthOverviewPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<HealthOverviewView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider,
            textHelperProvider);
    this.activityHelperProvider =
        a.a.c_2.a(HelperModule_ProvideActivityHelperFactory.create(builder.helperModule));
    // This injector is shared. The BaseFamilyActivity, FamilyMemberActivity, BaseFragmentActivity,
    // BaseLoginActivity and InitialLoginActivity injectors below are all this same object cast to
    // another type. Those classes therefore receive exactly the members that BaseActivityInjector
    // sets, and nothing more.
    this.baseActivityMembersInjector =
        BaseActivityInjector.create(
            (a.a_2<android.support.v7.a.d_2>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            appPreferencesProvider,
            apiServiceProvider,
            activityHelperProvider);
    // Same instance as baseActivityMembersInjector. The cast goes through raw a.a_2 because the
    // generic types are unrelated at compile time.
    this.baseFamilyActivityMembersInjector =
        (a.a_2<BaseFamilyActivity<FamilyCardPresenter>>) (a.a_2) baseActivityMembersInjector;
    // Same instance again, reached through the family activity alias. This line must follow the
    // assignment above it, or it would copy null.
    this.familyMemberActivityMembersInjector =
        (a.a_2<FamilyMemberActivity>) (a.a_2) baseFamilyActivityMembersInjector;
    this.familyPresenterMembersInjector =
        FamilyPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<FamilyView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider,
            healthDataApiProvider,
            apiServiceProvider);
    this.contactPickPresenterMembersInjector =
        ContactPickMembersInjector.create(
            (a.a_2<BasePresenter<ContactPickView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            applicationProvider,
            healthDataApiProvider,
            contactApiProvider,
            healthRepositoryProvider);
    this.doctorsAdapterMembersInjector =
        DoctorsAdapter_MembersInjector.create(
            (a.a_2<RecyclerView.Adapter<DoctorsAdapter.ContactViewHolder>>)
                (a.a_2) a.a.b_2.a_2.INSTANCE,
            adapterHelperProvider);
    this.appMembersInjector =
        AppMembersInjector.create(
            (a.a_2<android.support.c.b_2>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            appPreferencesProvider,
            retrofitProvider);
    // The DAO providers and the alarm manager provider must all be assigned before
    // databaseManagerMembersInjector, which takes all of them.
    this.cardDaoProvider = a.a.c_2.a(AppModule_ProvideCardDaoFactory.create(builder.appModule));
    this.doctorDaoProvider =
        a.a.c_2.a(AppModule_ProvideDoctorDaoFactory.create(builder.appModule));
    this.insuranceDaoProvider =
        a.a.c_2.a(AppModule_ProvideInsuranceDaoFactory.create(builder.appModule));
    this.healthTypeDaoProvider =
        a.a.c_2.a(AppModule_ProvideHealthTypeDaoFactory.create(builder.appModule));
    this.treatmentDaoProvider =
        a.a.c_2.a(AppModule_ProvideTreatmentDaoFactory.create(builder.appModule));
    this.doctorInCardDaoProvider =
        a.a.c_2.a(AppModule_ProvideDoctorInCardDaoFactory.create(builder.appModule));
    this.dosageDaoProvider =
        a.a.c_2.a(AppModule_ProvideDosageDaoFactory.create(builder.appModule));
    this.doctorVisitDaoProvider =
        a.a.c_2.a(AppModule_ProvideDoctorVisitDaoFactory.create(builder.appModule));
    this.recordDaoProvider =
        a.a.c_2.a(AppModule_ProvideRecordDaoFactory.create(builder.appModule));
    this.notificationDaoProvider =
        a.a.c_2.a(AppModule_ProvideNotificationDaoFactory.create(builder.appModule));
    this.medicamentDaoProvider =
        a.a.c_2.a(AppModule_ProvideMedicamentDaoFactory.create(builder.appModule));
    this.inspectionDaoProvider =
        a.a.c_2.a(AppModule_ProvideInspectionDaoFactory.create(builder.appModule));
    this.alarmDaoProvider = a.a.c_2.a(AppModule_ProvideAlarmDaoFactory.create(builder.appModule));
    this.alarmManagerProvider =
        a.a.c_2.a(AppModule_ProvideAlarmManagerFactory.create(builder.appModule));
    // The argument order must match the parameter order of DatabaseManagerInjector.create.
    // Fourteen providers of different DAO types are passed positionally.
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
    this.familyCardPresenterMembersInjector =
        FamilyCardPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<FamilyCardView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider,
            healthDataApiProvider,
            applicationProvider);
    this.treatmentPresenterMembersInjector =
        TreatmentPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<TreatmentView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            applicationProvider,
            healthRepositoryProvider,
            healthDataApiProvider,
            alarmManagerProvider);
    this.updateBaseServiceMembersInjector =
        UpdateBaseServiceInjector.create(
            (a.a_2<IntentService>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthDataApiProvider,
            healthRepositoryProvider,
            apiServiceProvider);
    this.familyListPresenterMembersInjector =
        PresenterMembersInjector.create(
            (a.a_2<BasePresenter<FamilyListView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider);
    this.doctorVisitPresenterMembersInjector =
        DoctorVisitPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<DoctorVisitView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            applicationProvider,
            healthRepositoryProvider,
            healthDataApiProvider,
            alarmManagerProvider);
    this.reminderPresenterMembersInjector =
        ReminderPresenterInjector.create(
            (a.a_2<BasePresenter<ReminderView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            applicationProvider,
            healthRepositoryProvider,
            healthDataApiProvider,
            alarmManagerProvider);
    this.notificationPlannerServiceMembersInjector =
        NotificationPlannerServiceInjector.create(
            (a.a_2<Service>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider,
            alarmManagerProvider);
    // Assigned here, ahead of healthNotificationPresenterMembersInjector, and reused later by the
    // user presenter and notification fire service injectors.
    this.notificationManagerProvider =
        a.a.c_2.a(AppModule_ProvideNotificationManagerFactory.create(builder.appModule));
    this.healthNotificationPresenterMembersInjector =
        HealthNotificationMembersInjector.create(
            (a.a_2<BasePresenter<HealthNotificationView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider,
            notificationManagerProvider,
            applicationProvider);
    this.settingsPresenterMembersInjector =
        SettingsPresenterInjector.create(
            (a.a_2<BasePresenter<SettingsView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            appPreferencesProvider,
            sessionStoreProvider);
    this.searchPresenterMembersInjector =
        SearchPresenter_MembersInjector.create(
            (a.a_2<b.b.b_2<SearchView>>) (a.a_2) a.a.b_2.a_2.INSTANCE, appPreferencesProvider);
    this.notificationPresenterMembersInjector =
        InjectorFactory.create(
            (a.a_2<b.b.b_2<Object>>) (a.a_2) a.a.b_2.a_2.INSTANCE, appPreferencesProvider);
    this.itemPresenterMembersInjector =
        ItemPresenter_MembersInjector.create(
            (a.a_2<b.b.b_2<Object>>) (a.a_2) a.a.b_2.a_2.INSTANCE, appPreferencesProvider);
    this.detailPresenterMembersInjector =
        DetailPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<DetailView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            appPreferencesProvider);
    this.resultPresenterMembersInjector =
        ResultPresenter_MembersInjector.create(
            (a.a_2<b.b.b_2<ResultView>>) (a.a_2) a.a.b_2.a_2.INSTANCE, appPreferencesProvider);
    // Another alias of baseActivityMembersInjector. dashboardActivityMembersInjector and the login
    // activity aliases are built from this field, so it must be assigned before them.
    this.baseFragmentActivityMembersInjector =
        (a.a_2<BaseFragmentActivity>) (a.a_2) baseActivityMembersInjector;
    this.pushDescriptionProvider =
        a.a.c_2.a(NetModule_ProvidePushDescriptionFactory.create(builder.netModule));
    // Depends on pushDescriptionProvider from the line above. It is later shared with the
    // dashboard injector and the token holder injector.
    this.deviceRegistrationApiProvider =
        a.a.c_2.a(
            RepositoryModule_ProvideDeviceRegistrationApiFactory.create(
                builder.repositoryModule, pushDescriptionProvider));
    // This injector is the only one here that receives another injector (the BaseActivity alias)
    // instead of INSTANCE as its first argument.
    this.dashboardActivityMembersInjector =
        DashboardActivityMembersInjector.create(
            baseFragmentActivityMembersInjector,
            appPreferencesProvider,
            healthRepositoryProvider,
            apiServiceProvider,
            deviceRegistrationApiProvider);
    this.counterPresenterMembersInjector =
        CounterPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<CounterView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            appPreferencesProvider);
    this.errorPresenterMembersInjector =
        ErrorPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<ErrorView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            applicationProvider,
            apiServiceProvider,
            sessionStoreProvider);
    this.cardPresenter2MembersInjector =
        CardPresenterInjectorFactory.create(
            (a.a_2<BasePresenter<CardOverviewView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            applicationProvider,
            healthRepositoryProvider,
            healthDataApiProvider);
    this.selectionAdapterMembersInjector =
        SelectionAdapter_MembersInjector.create(
            (a.a_2<BaseAdapter>) (a.a_2) a.a.b_2.a_2.INSTANCE, healthRepositoryProvider);
    this.ageFilterMembersInjector =
        AgeFilter_MembersInjector.create(
            (a.a_2<Filter>) (a.a_2) a.a.b_2.a_2.INSTANCE, healthRepositoryProvider);
    this.ageGenderFilterMembersInjector =
        AgeGenderFilter_MembersInjector.create(
            (a.a_2<Filter>) (a.a_2) a.a.b_2.a_2.INSTANCE, healthRepositoryProvider);
    this.chartPresenterMembersInjector =
        ChartPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<ChartView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider);
    // billingKeyProvider is created and passed straight into the billing manager injector on the
    // next line, and is not used anywhere else in this method.
    this.billingKeyProvider = NetModule_ProvideBillingKeyFactory.create(builder.netModule);
    this.billingManagerMembersInjector = BillingManagerMembersInjector.create(billingKeyProvider);
    // The login activity injectors are aliases built on the fragment activity alias, which is
    // itself baseActivityMembersInjector. InitialLoginActivity therefore receives only the
    // BaseActivity members.
    this.baseLoginActivityMembersInjector =
        (a.a_2<BaseLoginActivity<LoginPresenter>>) (a.a_2) baseFragmentActivityMembersInjector;
    this.initialLoginActivityMembersInjector =
        (a.a_2<InitialLoginActivity>) (a.a_2) baseLoginActivityMembersInjector;
    this.billingServiceProvider =
        a.a.c_2.a(RepositoryModule_ProvideBillingServiceFactory.create(builder.repositoryModule));
    this.paymentPresenterMembersInjector =
        PaymentPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<PaymentView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            apiServiceProvider,
            billingServiceProvider,
            sessionStoreProvider,
            appPreferencesProvider,
            appProvider);
    this.insuranceFragmentMembersInjector =
        InsuranceFragment_MembersInjector.create(
            (a.a_2<PresenterFragment<FamilyPresenter>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            fragmentHelperProvider);
    this.userPresenterMembersInjector =
        UserPresenterInjector.create(
            (a.a_2<BasePresenter<UserView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            apiServiceProvider,
            healthRepositoryProvider,
            sessionStoreProvider,
            userDaoProvider,
            notificationManagerProvider);
    this.healthSummaryPresenterMembersInjector =
        HealthSummaryPresenter_MembersInjector.create(
            (a.a_2<BasePresenter<HealthSummaryView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider);
    this.firebaseHotDataServiceMembersInjector =
        FirebaseHotDataService_MembersInjector.create(
            (a.a_2<Service>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthDataApiProvider,
            firebaseSyncHelperProvider,
            healthRepositoryProvider,
            displayFormatterProvider);
    this.adActivityMembersInjector =
        AdActivityMembersInjector.create(
            (a.a_2<android.support.v7.a.d_2>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            apiServiceProvider,
            appPreferencesProvider);
    this.notificationHelperProvider =
        a.a.c_2.a(
            AppModule_ProvideNotificationHelperFactory.create(
                builder.appModule, healthRepositoryProvider, appPreferencesProvider));
    this.notificationFireServiceMembersInjector =
        NotificationFireService_MembersInjector.create(
            (a.a_2<BroadcastReceiver>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider,
            notificationHelperProvider,
            notificationManagerProvider,
            applicationProvider);
    this.myFamilyAdapterMembersInjector =
        MyFamilyAdapter_MembersInjector.create(
            (a.a_2<RecyclerView.Adapter<MyFamilyAdapter.MyFamilyViewHolder>>)
                (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider);
    this.loginPresenterMembersInjector =
        LoginPresenterInjectorFactory.create(
            (a.a_2<BasePresenter<LoginView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            apiServiceProvider,
            userDaoProvider,
            applicationProvider);
    // Takes both cardDaoProvider and doctorDaoProvider, so this line has to stay below the DAO
    // block.
    this.photoSyncServiceMembersInjector =
        PhotoSyncServiceInjector.create(
            (a.a_2<com.google.android.gms.gcm.b_2>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            cardDaoProvider,
            doctorDaoProvider,
            apiServiceProvider,
            healthRepositoryProvider,
            healthDataApiProvider);
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(
            (a.a_2<BasePresenter<HomeView>>) (a.a_2) a.a.b_2.a_2.INSTANCE,
            healthRepositoryProvider);
    // Takes only deviceRegistrationApiProvider and no superclass injector.
    this.tokenHolderMembersInjector =
        MyFirebaseInstanceIDService_TokenHolder_MembersInjector.create(
            deviceRegistrationApiProvider);
    this.localeChangedReceiverMembersInjector =
        LocaleChangedReceiver_MembersInjector.create(
            (a.a_2<BroadcastReceiver>) (a.a_2) a.a.b_2.a_2.INSTANCE, appPreferencesProvider);
  }

  /**
   * Each inject method forwards to the matching injector field. If inject is called before
   * initialize has run, that field is still null and the call throws NullPointerException.
   */
  @Override
  public final void inject(FirebaseCardRepository firebaseCardRepository) {
    firebaseCardRepositoryMembersInjector.a(firebaseCardRepository);
  }

  @Override
  public final void inject(CardDetailPresenter cardDetailPresenter) {
    cardDetailPresenterMembersInjector.a(cardDetailPresenter);
  }

  @Override
  public final void inject(AddDoctorFragment addDoctorFragment) {
    addDoctorFragmentMembersInjector.a(addDoctorFragment);
  }

  @Override
  public final void inject(AddDoctorPresenter addDoctorPresenter) {
    addDoctorPresenterMembersInjector.a(addDoctorPresenter);
  }

  @Override
  public final void inject(CardPresenter3 cardPresenter3) {
    cardPresenter3MembersInjector.a(cardPresenter3);
  }

  @Override
  public final void inject(AddFamilyMemberFragment addFamilyMemberFragment) {
    addFamilyMemberFragmentMembersInjector.a(addFamilyMemberFragment);
  }

  @Override
  public final void inject(AddFamilyMemberPresenter addFamilyMemberPresenter) {
    addFamilyMemberPresenterMembersInjector.a(addFamilyMemberPresenter);
  }

  @Override
  public final void inject(AgendaAdapter agendaAdapter) {
    agendaAdapterMembersInjector.a(agendaAdapter);
  }

  @Override
  public final void inject(HealthOverviewPresenter healthOverviewPresenter) {
    healthOverviewPresenterMembersInjector.a(healthOverviewPresenter);
  }

  /**
   * This delegates to the shared BaseActivity injector through its alias, so only BaseActivity
   * members are set on this activity.
   */
  @Override
  public final void inject(FamilyMemberActivity familyMemberActivity) {
    familyMemberActivityMembersInjector.a(familyMemberActivity);
  }

  @Override
  public final void inject(FamilyPresenter familyPresenter) {
    familyPresenterMembersInjector.a(familyPresenter);
  }

  @Override
  public final void inject(ContactPickPresenter contactPickPresenter) {
    contactPickPresenterMembersInjector.a(contactPickPresenter);
  }

  @Override
  public final void inject(DoctorsAdapter doctorsAdapter) {
    doctorsAdapterMembersInjector.a(doctorsAdapter);
  }

  @Override
  public final void inject(App app) {
    appMembersInjector.a(app);
  }

  @Override
  public final void inject(DatabaseManager databaseManager) {
    databaseManagerMembersInjector.a(databaseManager);
  }

  @Override
  public final void inject(FamilyCardPresenter familyCardPresenter) {
    familyCardPresenterMembersInjector.a(familyCardPresenter);
  }

  @Override
  public final void inject(TreatmentPresenter treatmentPresenter) {
    treatmentPresenterMembersInjector.a(treatmentPresenter);
  }

  @Override
  public final void inject(UpdateBaseService updateBaseService) {
    updateBaseServiceMembersInjector.a(updateBaseService);
  }

  @Override
  public final void inject(FamilyListPresenter familyListPresenter) {
    familyListPresenterMembersInjector.a(familyListPresenter);
  }

  @Override
  public final void inject(DoctorVisitPresenter doctorVisitPresenter) {
    doctorVisitPresenterMembersInjector.a(doctorVisitPresenter);
  }

  @Override
  public final void inject(ReminderPresenter reminderPresenter) {
    reminderPresenterMembersInjector.a(reminderPresenter);
  }

  @Override
  public final void inject(NotificationPlannerService notificationPlannerService) {
    notificationPlannerServiceMembersInjector.a(notificationPlannerService);
  }

  @Override
  public final void inject(HealthNotificationPresenter healthNotificationPresenter) {
    healthNotificationPresenterMembersInjector.a(healthNotificationPresenter);
  }

  @Override
  public final void inject(SettingsPresenter settingsPresenter) {
    settingsPresenterMembersInjector.a(settingsPresenter);
  }

  @Override
  public final void inject(SearchPresenter searchPresenter) {
    searchPresenterMembersInjector.a(searchPresenter);
  }

  @Override
  public final void inject(NotificationPresenter notificationPresenter) {
    notificationPresenterMembersInjector.a(notificationPresenter);
  }

  @Override
  public final void inject(ItemPresenter itemPresenter) {
    itemPresenterMembersInjector.a(itemPresenter);
  }

  @Override
  public final void inject(DetailPresenter detailPresenter) {
    detailPresenterMembersInjector.a(detailPresenter);
  }

  @Override
  public final void inject(ResultPresenter resultPresenter) {
    resultPresenterMembersInjector.a(resultPresenter);
  }

  @Override
  public final void inject(DashboardActivity dashboardActivity) {
    dashboardActivityMembersInjector.a(dashboardActivity);
  }

  @Override
  public final void inject(CounterPresenter counterPresenter) {
    counterPresenterMembersInjector.a(counterPresenter);
  }

  @Override
  public final void inject(ErrorPresenter errorPresenter) {
    errorPresenterMembersInjector.a(errorPresenter);
  }

  @Override
  public final void inject(CardPresenter2 cardPresenter2) {
    cardPresenter2MembersInjector.a(cardPresenter2);
  }

  @Override
  public final void inject(SelectionAdapter selectionAdapter) {
    selectionAdapterMembersInjector.a(selectionAdapter);
  }

  @Override
  public final void inject(AgeFilter ageFilter) {
    ageFilterMembersInjector.a(ageFilter);
  }

  @Override
  public final void inject(AgeGenderFilter ageGenderFilter) {
    ageGenderFilterMembersInjector.a(ageGenderFilter);
  }

  @Override
  public final void inject(ChartPresenter chartPresenter) {
    chartPresenterMembersInjector.a(chartPresenter);
  }

  @Override
  public final void inject(BillingManager billingManager) {
    billingManagerMembersInjector.a(billingManager);
  }

  /**
   * Uses the same injector object as the FamilyMemberActivity, InitialLoginActivity and dashboard
   * paths.
   */
  @Override
  public final void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.a(baseActivity);
  }

  /**
   * Delegates to an alias of baseActivityMembersInjector, so only BaseActivity members are set.
   */
  @Override
  public final void inject(InitialLoginActivity initialLoginActivity) {
    initialLoginActivityMembersInjector.a(initialLoginActivity);
  }

  @Override
  public final void inject(PaymentPresenter paymentPresenter) {
    paymentPresenterMembersInjector.a(paymentPresenter);
  }

  @Override
  public final void inject(InsuranceFragment insuranceFragment) {
    insuranceFragmentMembersInjector.a(insuranceFragment);
  }

  @Override
  public final void inject(UserPresenter userPresenter) {
    userPresenterMembersInjector.a(userPresenter);
  }

  @Override
  public final void inject(HealthSummaryPresenter healthSummaryPresenter) {
    healthSummaryPresenterMembersInjector.a(healthSummaryPresenter);
  }

  @Override
  public final void inject(FirebaseHotDataService firebaseHotDataService) {
    firebaseHotDataServiceMembersInjector.a(firebaseHotDataService);
  }

  @Override
  public final void inject(AdActivity adActivity) {
    adActivityMembersInjector.a(adActivity);
  }

  @Override
  public final void inject(NotificationFireService notificationFireService) {
    notificationFireServiceMembersInjector.a(notificationFireService);
  }

  @Override
  public final void inject(MyFamilyAdapter myFamilyAdapter) {
    myFamilyAdapterMembersInjector.a(myFamilyAdapter);
  }

  @Override
  public final void inject(LoginPresenter loginPresenter) {
    loginPresenterMembersInjector.a(loginPresenter);
  }

  @Override
  public final void inject(PhotoSyncService photoSyncService) {
    photoSyncServiceMembersInjector.a(photoSyncService);
  }

  @Override
  public final void inject(HomePresenter homePresenter) {
    homePresenterMembersInjector.a(homePresenter);
  }

  @Override
  public final void inject(MyFirebaseInstanceIDService.TokenHolder tokenHolder) {
    tokenHolderMembersInjector.a(tokenHolder);
  }

  @Override
  public final void inject(LocaleChangedReceiver localeChangedReceiver) {
    localeChangedReceiverMembersInjector.a(localeChangedReceiver);
  }

  /**
   * Module holder read by initialize. Its fields are public and start as null, and nothing here
   * checks them, so every module that initialize dereferences must be set before the component is
   * built.
   */
  public static final class Builder {
    public AppModule appModule;

    public RepositoryModule repositoryModule;

    public NetModule netModule;

    public FirebaseModule firebaseModule;

    public HelperModule helperModule;

    public ExtraModule extraModule;

    /**
     * Matches the byte-tagged constructor pattern of the component, and it is what builder() calls
     * with zero.
     */
    Builder(byte unused) {
      this();
    }

    private Builder() {}
  }
}
