/*
 * Routes any editor action of a text field to attemptLogin on the EmailLoginFragment it was made
 * for, and always reports the action as handled, whatever action id or key event arrives.
 * Instances come only from create.
 */
package cz.alrenex.androidskeleton.ui.fragment.login;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The editor action on the password field submits the form, as the save item does.
 */
final class EmailLoginEditorListener implements TextView.OnEditorActionListener {
    private final EmailLoginFragment fragment;

    private EmailLoginEditorListener(EmailLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.attemptLogin();
        return true;
    }

    public static TextView.OnEditorActionListener create(EmailLoginFragment fragment) {
        return new EmailLoginEditorListener(fragment);
    }
}
