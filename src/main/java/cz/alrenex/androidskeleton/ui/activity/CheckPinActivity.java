package cz.alrenex.androidskeleton.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.ui.activity.base.BaseActivity;

import nhvisions.familycare.R;

/**
 * Unlocks the application: the entered PIN must match the stored one, then the screen closes with
 * RESULT_OK.
 */
public class CheckPinActivity extends BaseActivity {

    public static final String TAG = CheckPinActivity.class.getName();

    EditText pinEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        setContentView(R.layout.activity_check_pin);
        pinEdit = (EditText) findViewById(R.id.edit_pin);
        pinEdit.setOnEditorActionListener(CheckPinEditorActionListener.create(this));
    }

    final void checkPin(String pin) {
        String storedPin = preferences.observePin().toBlocking().first();
        if (storedPin != null && storedPin.equals(pin)) {
            setResult(RESULT_OK);
            finish();
        } else {
            pinEdit.setError(getString(R.string.pin_not_match));
            pinEdit.setText("");
        }
    }

    /**
     * The application stays locked: back leaves it instead of skipping the PIN.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        moveTaskToBack(true);
    }
}
