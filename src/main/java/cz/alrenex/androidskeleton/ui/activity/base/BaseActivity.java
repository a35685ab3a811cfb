package cz.alrenex.androidskeleton.ui.activity.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import cz.alrenex.androidskeleton.files.AppCrashListener;
import cz.alrenex.androidskeleton.presenter.preferences.AppPreferences;
import cz.alrenex.androidskeleton.repository.ApiService;

/**
 * Base class of every activity in application. Its fields are set by BaseActivityInjector.
 */
public class BaseActivity extends AppCompatActivity {

    public static final String TAG = BaseActivity.class.getName();

    public AppPreferences preferences;
    public ApiService apiService;
    public AppCrashListener crashListener;

    /**
     * Makes the given toolbar the action bar of this activity; a null toolbar is ignored.
     */
    public void setToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * The up arrow of the action bar works as back; fragments see the home item first.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
