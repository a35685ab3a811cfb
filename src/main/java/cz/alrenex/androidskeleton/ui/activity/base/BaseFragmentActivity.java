package cz.alrenex.androidskeleton.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.ui.activity.SettingsHolder;
import cz.alrenex.androidskeleton.ui.fragment.base.FragmentHost;

import nhvisions.familycare.R;

/**
 * Activity that hosts one fragment, named by class in its intent together with the fragment's
 * arguments and the id of the family card the screen belongs to.
 */
public class BaseFragmentActivity extends BaseActivity {

    public static final String TAG = BaseFragmentActivity.class.getName();

    static final String EXTRA_FRAGMENT_NAME = "arg_fragment_name";
    static final String EXTRA_FRAGMENT_ARGS = "arg_fragment_args";
    static final String EXTRA_CARD_ID = "arg_card_id";

    /**
     * Intent that opens the named fragment in a BaseFragmentActivity.
     */
    public static Intent createIntent(Context context, String fragmentClassName, Bundle args, String cardId) {
        return createIntent(context, fragmentClassName, args, BaseFragmentActivity.class, cardId);
    }

    /**
     * Intent that opens the named fragment in the given activity class, which must extend
     * BaseFragmentActivity.
     */
    public static Intent createIntent(Context context, String fragmentClassName, Bundle args,
                                      Class<? extends BaseFragmentActivity> activityClass, String cardId) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentClassName);
        intent.putExtra(EXTRA_FRAGMENT_ARGS, args);
        intent.putExtra(EXTRA_CARD_ID, cardId);
        return intent;
    }

    /**
     * Same as createIntent; used where the screen is started for a result.
     */
    public static Intent createFragmentIntent(Context context, String fragmentClassName, Bundle args, String cardId) {
        return createIntent(context, fragmentClassName, args, cardId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        SettingsHolder.getInstance().appPreferences = preferences;
        setContentView(getLayoutResId());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isToolbarBackEnabled());
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            String fragmentClassName = getFragmentClassName();
            if (fragmentClassName != null) {
                Fragment fragment = Fragment.instantiate(this, fragmentClassName, getFragmentArguments());
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_fragment, fragment, fragmentClassName)
                        .commit();
            }
        }
    }

    /**
     * Layout with the fragment container R.id.layout_fragment.
     */
    protected int getLayoutResId() {
        return R.layout.activity_fragment;
    }

    /**
     * Class name of the fragment to show; by default the one named in the intent.
     */
    protected String getFragmentClassName() {
        return getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
    }

    /**
     * Arguments of the fragment to show; by default the ones passed in the intent.
     */
    protected Bundle getFragmentArguments() {
        return getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS);
    }

    protected boolean isToolbarBackEnabled() {
        return true;
    }

    /**
     * Id of the family card this screen was opened for, or null.
     */
    public String getCardId() {
        return getIntent().getStringExtra(EXTRA_CARD_ID);
    }

    /**
     * The shown fragment may handle back itself (FragmentHost.onBackPressed); otherwise the
     * previous fragment, or the previous screen, comes back.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        if (fragment instanceof FragmentHost && ((FragmentHost) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Results of requests the shown fragment started through this activity (image picker, Play
     * purchase flow) go on to that fragment; its own requests reach it through the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        if ((requestCode & 0xffff0000) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Permission results of requests the shown fragment made through this activity (contacts) go
     * on to that fragment, like activity results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        if ((requestCode & 0xffff0000) == 0 && fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showFragment(Fragment fragment) {
        showFragment(fragment, fragment.getClass().getName());
    }

    /**
     * Shows the fragment in place of the current one; back returns to the previous fragment.
     */
    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
