package cz.alrenex.androidskeleton.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.request.RegisterDeviceRequest;
import cz.alrenex.androidskeleton.repository.DeviceRegistrationApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.dashboard.AgendaFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.RateDialogFragment;
import cz.alrenex.androidskeleton.ui.view.DashboardView;
import cz.alrenex.androidskeleton.utils.IntentUtils;

import java.util.List;

import nhvisions.familycare.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home screen: the dashboard buttons and the agenda of all family members. Navigation intents of
 * the dashboard (action nhvisions.familycare.MOVE) are started here, and the SOS intent
 * (nhvisions.familycare.CALL_SOS) dials the chosen emergency number. With a PIN set, the PIN is
 * asked for first; from time to time the rate prompt shows.
 */
public class DashboardActivity extends BaseFragmentActivity implements DashboardView.OnHandleIntentListener,
        RateDialogFragment.RateListener {

    public static final String TAG = DashboardActivity.class.getName();

    static final int REQUEST_PIN = 1;

    DashboardView dashboard;
    public HealthRepository2 healthRepository;
    public DeviceRegistrationApi deviceRegistrationApi;

    private Subscription notifySubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        dashboard = (DashboardView) findViewById(R.id.view_dashboard);
        dashboard.setOnHandleIntentListener(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_fragment, AgendaFragment.newInstance(null), AgendaFragment.TAG)
                    .commit();
            if (preferences.hasPin()) {
                startActivityForResult(new Intent(this, CheckPinActivity.class), REQUEST_PIN);
            }
            if (preferences.shouldShowRateDialog()) {
                new RateDialogFragment().show(getSupportFragmentManager(), RateDialogFragment.TAG);
            }
        }
        // The my-family button shows the notification icon while any member has notifications on.
        notifySubscription = healthRepository.getCardList()
                .map(DashboardActivity::hasNotifyEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DashboardMyFamilyIconAction(this), ErrorLogAction.getInstance());
        // The device's push token is (re)registered with the backend each time the dashboard opens.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null) {
            deviceRegistrationApi.registerDevice(new RegisterDeviceRequest(token))
                    .subscribeOn(Schedulers.io())
                    .subscribe(DashboardStaticCallAction.getInstance(), DashboardErrorLogAction.getInstance());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected String getFragmentClassName() {
        return null;
    }

    @Override
    protected boolean isToolbarBackEnabled() {
        return false;
    }

    /**
     * The dashboard is used only once the PIN was entered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PIN && resultCode != RESULT_OK) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRated(int rating) {
        preferences.resetRateCounter();
        startActivity(new Intent(Intent.ACTION_VIEW, IntentUtils.getPlayStoreUri(this)));
    }

    @Override
    public void onDontShow() {
        preferences.resetRateCounter();
    }

    @Override
    protected void onDestroy() {
        if (notifySubscription != null) {
            notifySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    static Boolean hasNotifyEnabled(List<Card> cards) {
        for (Card card : cards) {
            if (card.isNotifyEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handleIntent(Intent intent) {
        if ("nhvisions.familycare.CALL_SOS".equals(intent.getAction())) {
            String number = preferences.observeSosNumber().toBlocking().first();
            IntentUtils.dialNumber(this, number);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Device registered; nothing more to do.
     */
    static void onStaticCall() {
    }
}
