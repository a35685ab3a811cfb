/*
 * Builds the profile settings screen as a vertical list of rows added in code, and runs the
 * account actions behind them. onViewCreated adds name, email, logout and delete-account rows.
 * showUser fills in the name and email, and adds or removes a change-password row depending on
 * whether the user is a social login. Delete confirmation (request code 1) and a password change
 * (request code 2) come back through onActivityResult; each calls the presenter's api client and
 * shows a progress dialog. showProgress dismisses the dialog and logs out. hideProgress and
 * showEmpty dismiss it and show a snackbar saying the password change succeeded or failed.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.google.firebase.auth.FirebaseAuth;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.mvp.presenter.ErrorLogger;
import cz.alrenex.androidskeleton.mvp.presenter.SubscribeLoadAction;
import cz.alrenex.androidskeleton.mvp.presenter.SubscribeUserAction;
import cz.alrenex.androidskeleton.mvp.presenter.ThrowablePrinter;
import cz.alrenex.androidskeleton.mvp.presenter.UserPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.UserDetailView;
import cz.alrenex.androidskeleton.ui.activity.InitialLoginActivity;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;
import cz.alrenex.androidskeleton.utils.ViewUtils;

import nhvisions.familycare.R;

@nucleus.factory.RequiresPresenter(UserPresenter.class)
public class MyProfileFragment extends PresenterFragment<UserPresenter> implements UserDetailView {
    public static final String className = MyProfileFragment.class.getName();

    /**
     * The holders are kept so that showUser can fill in the second lines later.
     */
    private SettingsViewHolder nameHolder;
    private SettingsViewHolder emailHolder;
    /**
     * This is null while no change-password row is in the container; showUser uses it to add that
     * row at most once.
     */
    private View passwordItem;
    @Bind(R.id.item_container) LinearLayout container;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // name
        View nameItem = ViewUtils.inflate(container, R.layout.item_settings);
        nameHolder = new SettingsViewHolder(nameItem, 1);
        nameHolder.firstLine.setText(R.string.name);
        container.addView(nameItem);
        // email
        View emailItem = ViewUtils.inflate(container, R.layout.item_settings);
        emailHolder = new SettingsViewHolder(emailItem, 1);
        emailHolder.firstLine.setText(R.string.email);
        container.addView(emailItem);
        // logout
        View logout = ViewUtils.inflate(container, R.layout.item_settings);
        new SettingsViewHolder(logout, 0).firstLine.setText(R.string.logout);
        logout.setOnClickListener(MyProfileRefreshListener.create(this));
        container.addView(logout);
        // delete account
        View deleteAccount = ViewUtils.inflate(container, R.layout.item_settings);
        final SettingsViewHolder deleteHolder = new SettingsViewHolder(deleteAccount, 0);
        deleteHolder.firstLine.setText(R.string.delete_account);
        // The delete row's text is colored red to set it apart from the other rows.
        deleteHolder.firstLine.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.delete_account_red));
        deleteAccount.setOnClickListener(MyProfileToggleListener.create(this));
        container.addView(deleteAccount);
    }

    @Override
    protected final void setupActionBar(android.support.v7.app.ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.profile_settings);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. Codes 1 and 2 are different, so at most one of the two branches below
        // runs.
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code that showDeleteAccountDialog gives the confirm dialog.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            UserPresenter presenter = presenterHolder.getPresenter();
            // The delete result passes through deliverFirst to SubscribeLoadAction on the main
            // thread, with dismissProgressDialog passed as its callback; errors go to
            // ThrowablePrinter.
            presenter.apiClient.deleteAccount()
                    .compose(presenter.deliverFirst())
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(new SubscribeLoadAction(presenter, this::dismissProgressDialog), ThrowablePrinter.getInstance());
            showProgressDialog(getString(R.string.deleting));
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            UserPresenter presenter = presenterHolder.getPresenter();
            // Both passwords come from the returned intent; data must not be null when this branch
            // runs, or these calls throw.
            String oldPassword = data.getStringExtra("arg_old");
            String newPassword = data.getStringExtra("arg_new");
            presenter.apiClient.changePassword(oldPassword, newPassword)
                    .compose(presenter.deliverFirst())
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(new SubscribeUserAction(presenter), ErrorLogger.getInstance());
            showProgressDialog(getString(R.string.changing_password));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    /**
     * Stored preferences and the session are cleared, then the Firebase and Facebook sign-ins are
     * ended, before the login screen starts.
     */
    final void logout() {
        UserPresenter presenter = presenterHolder.getPresenter();
        presenter.preferences.clear();
        presenter.sessionStore.clear();
        FirebaseAuth.getInstance().signOut();
        com.facebook.login.LoginManager.getInstance()
                .logOut();
        presenter.fragmentManager.cancelAll();
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so pressing back from the
        // login screen cannot return to the profile.
        startActivity(new Intent(getContext(), InitialLoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    static void showDeleteAccountDialog(MyProfileFragment fragment) {
        DeleteConfirmDialogFragment.newInstance(fragment, 1, fragment.getString(R.string.delete_account))
                .show(fragment.getFragmentManager(), DeleteConfirmDialogFragment.TAG);
    }

    @Override
    public final void showUser(User user) {
        nameHolder.secondaryLine.setText(user.getName());
        emailHolder.secondaryLine.setText(user.getEmail());
        // Social users get no change-password row. Other users get one, added only if it is not
        // already there, so repeated calls never add a duplicate.
        if (user.isSocial()) {
            if (passwordItem != null) {
                container.removeView(passwordItem);
                passwordItem = null;
            }
        } else {
            if (passwordItem == null) {
                View changePassword = ViewUtils.inflate(container, R.layout.item_settings);
                new SettingsViewHolder(changePassword, 0).firstLine.setText(R.string.change_password);
                changePassword.setOnClickListener(MyProfileDialogListener.create(this));
                // Index 2 puts the row after name and email and before logout.
                container.addView(changePassword, 2);
                passwordItem = changePassword;
            }
        }
    }

    @Override
    public final void showProgress() {
        dismissProgressDialog();
        logout();
    }

    @Override
    public final void hideProgress() {
        dismissProgressDialog();
        // A duration of 0 equals Snackbar.LENGTH_LONG.
        Snackbar.make(getView(), R.string.password_changed, 0).show();
    }

    @Override
    public final void showEmpty() {
        dismissProgressDialog();
        Snackbar.make(getView(), R.string.password_failed, 0).show();
    }

    /**
     * No arguments are set; this fragment reads none.
     */
    public static Fragment newInstance() {
        return new MyProfileFragment();
    }
}
