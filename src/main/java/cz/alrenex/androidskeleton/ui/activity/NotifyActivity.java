/*
 * Subclass of BaseFragmentActivity that adds only a TAG constant; all behaviour comes from the
 * base class.
 */
package cz.alrenex.androidskeleton.ui.activity;

import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;

public class NotifyActivity extends BaseFragmentActivity {

    public static final String TAG = NotifyActivity.class.getName();


}
