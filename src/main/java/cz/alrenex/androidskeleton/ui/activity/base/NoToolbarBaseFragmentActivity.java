/*
 * Builds intents that open a given fragment class, with its arguments and card id, in this
 * activity without an action bar.
 */
package cz.alrenex.androidskeleton.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Fragment activity without an action bar (its theme has none); the fragment brings its own
 * toolbar and sets it through setToolbar.
 */
public class NoToolbarBaseFragmentActivity extends BaseFragmentActivity {

    public static Intent createIntent(Context context, String fragmentClassName, Bundle args, String cardId) {
        // Passes this class as the activity class argument to the inherited five-argument
        // createIntent.
        return createIntent(context, fragmentClassName, args, NoToolbarBaseFragmentActivity.class, cardId);
    }

    /**
     * Only delegates to createIntent with the same arguments.
     */
    public static Intent newIntent(Context context, String fragmentClassName, Bundle args, String cardId) {
        return createIntent(context, fragmentClassName, args, cardId);
    }
}
