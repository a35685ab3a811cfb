package cz.alrenex.androidskeleton.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.ui.activity.base.BaseActivity;

import nhvisions.familycare.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Full-screen ad shown after log in to users who did not buy "remove ads". The screen closes by
 * its close button, or by itself when no ad can be shown; the caller goes on either way.
 */
public class AdActivity extends BaseActivity {

    public static final String TAG = AdActivity.class.getName();

    static final String PLACEMENT = "fullscreen";

    ImageView imgAd;
    View closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_ad);
        imgAd = (ImageView) findViewById(R.id.img_image);
        closeButton = findViewById(R.id.btn_close);
        // Lambdas only: AdActivity$1 is the name of the image callback class.
        closeButton.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        apiService.getAdForPlacement(PLACEMENT, "free", preferences.getLastAdvertId(PLACEMENT))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdLoadSubscriber(this), this::onAdError);
    }

    /**
     * No ad to show: the screen closes and the caller goes on.
     */
    final void onAdError(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Result of the ad click report; nothing is done with it.
     */
    static void onStaticCall() {
    }
}
