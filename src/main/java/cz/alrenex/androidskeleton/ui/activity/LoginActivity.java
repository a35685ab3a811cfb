/*
 * Fragment host that shows LoginFragment; it does not override getFragmentArguments, so the base
 * class decides the arguments.
 */
package cz.alrenex.androidskeleton.ui.activity;

import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.login.LoginFragment;

/**
 * Activity that hosts the login fragment.
 */
public class LoginActivity extends BaseFragmentActivity {

    public static final String TAG = LoginActivity.class.getName();


    @Override
    protected final String getFragmentClassName() {
        return LoginFragment.class.getName();
    }
}
