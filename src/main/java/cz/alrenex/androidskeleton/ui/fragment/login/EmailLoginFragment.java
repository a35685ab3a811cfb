/*
 * Email and password login screen driven by a LoginPresenter. The arg_initial argument sets the
 * presenter's registerMode, which also decides whether the info text shows. attemptLogin, started
 * from the save menu item, checks both fields locally. It then either sends them through
 * presenter.authApi or has the presenter's view show field errors. Results come back through the
 * ErrorView methods: hideProgress leaves the screen and opens the dashboard, while the others set
 * or clear field errors, close the progress dialog and may show a snackbar.
 */
package cz.alrenex.androidskeleton.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import nucleus.factory.RequiresPresenter;

import butterknife.Bind;
import butterknife.OnClick;

import cz.alrenex.androidskeleton.domain.response.ErrorResponse;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.presenter.login.LoginPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.login.PrintStackTraceAction;
import cz.alrenex.androidskeleton.mvp.presenter.login.RegisterSubscribeAction;
import cz.alrenex.androidskeleton.mvp.presenter.login.UserExtractFunc;
import cz.alrenex.androidskeleton.mvp.presenter.login.ViewPresentFunc;
import cz.alrenex.androidskeleton.mvp.view.ErrorView;
import cz.alrenex.androidskeleton.service.UpdateBaseService;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;

import nhvisions.familycare.R;

@RequiresPresenter(LoginPresenter.class)
public class EmailLoginFragment extends PresenterFragment<LoginPresenter> implements ErrorView {

	public static final String TAG = EmailLoginFragment.class.getName();

	@Bind(R.id.btn_toggle_password) ImageButton togglePasswordVisibilityButton;
	@Bind(R.id.edit_password) EditText passwordInput;
	@Bind(R.id.edit_email) EditText emailInput;
	@Bind(R.id.txt_info)
	TextView info;

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing arg_initial gives false, but getArguments itself must not be null.
		boolean isInitial = getArguments().getBoolean("arg_initial", false);
		presenterHolder.getPresenter().registerMode = isInitial;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_login_email, parent, false);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.add_new_treatment, menu);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The info text is visible only when not in register mode.
		info.setVisibility(!presenterHolder.getPresenter().registerMode ? View.VISIBLE : View.GONE);
		passwordInput.setOnEditorActionListener(EmailLoginEditorListener.create(this));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Starts as true so that the save item counts as handled; any other item is passed to the
		// superclass.
		boolean handled = true;

		if (item.getItemId() == R.id.action_save) {
			attemptLogin();
		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	@Override protected final void setupActionBar(android.support.v7.app.ActionBar actionBar) {
		enableHomeUp();
	}

	@Override protected final String getTitle2() {
		return getString(R.string.log_in);
	}

	/**
	 * Clears both field errors, closes the progress dialog, leaves this screen, starts
	 * UpdateBaseService and opens DashboardActivity.
	 */
	@Override public final void hideProgress() {
		InputFieldUtils.setError2(emailInput, null);
		InputFieldUtils.setError2(passwordInput, null);
		dismissProgressDialog();
		goBack();
		Intent intent = new Intent(this.getContext().getApplicationContext(), UpdateBaseService.class);
		this.getActivity().startService(intent);
		// NEW_TASK together with CLEAR_TASK removes the existing activities, so Back from the
		// dashboard does not lead to this screen.
		startActivity(new Intent(getContext(), DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
	}

	@Override
	public final void showErrorResponse(ErrorResponse errorResponse) {
		InputFieldUtils.setError2(emailInput, null);
		InputFieldUtils.setError2(passwordInput, null);
		dismissProgressDialog();
		// Error codes 1 and 2 both give the wrong-credentials message. Any other code falls
		// through to the HTTP status, where only 401 shows a message. Every other status only
		// clears the errors and closes the dialog.
		switch (errorResponse.getErrorCode()) {
			case 1:
			case 2:
				showSnackbar(R.string.email_or_password_wrong);
				break;
			default:
				switch (errorResponse.getStatusCode()) {
					case 401:
						showSnackbar(R.string.unauthorized_login);
						break;
				}
		}
	}

	@Override
	public final void showMessage(String email, String password, String message) {
		// Each field gets the text passed for it; attemptLogin passes null for a field that is
		// valid.
		InputFieldUtils.setError2(emailInput, email);
		InputFieldUtils.setError2(passwordInput, password);
		dismissProgressDialog();
	}

	@Override
	public final void showRetry() {
		dismissProgressDialog();
		InputFieldUtils.setError2(emailInput, null);
		InputFieldUtils.setError2(passwordInput, null);
		showSnackbar(R.string.app_offline);
	}

	@OnClick(R.id.btn_toggle_password)
	public void togglePasswordVisibility() {
		// The button's selected state records whether the password is shown, and the flip comes
		// first so the check below reads the new state.
		togglePasswordVisibilityButton.setSelected(!togglePasswordVisibilityButton.isSelected());

		// setInputType can move the cursor, so the selection is saved before it and restored after
		// it.
		int start = passwordInput.getSelectionStart();
		int end = passwordInput.getSelectionEnd();
		if (togglePasswordVisibilityButton.isSelected()) {
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		passwordInput.setSelection(start, end);
	}

	private void showSnackbar(int stringId) {
		// getView is used as the anchor, so this must run only while the fragment's view exists.
		Snackbar.make(this.getView(), stringId, Snackbar.LENGTH_LONG).show();
	}

	final void attemptLogin() {
		LoginPresenter presenter = presenterHolder.getPresenter();
		Editable emailInput = this.emailInput.getText();
		Editable passwordInput = this.passwordInput.getText();

		boolean isEmailValid = LoginPresenter.isValidEmail(emailInput);
		// Error texts come from presenter.application's resources rather than from this fragment.
		String emailError = !isEmailValid ? presenter.application.getString(R.string.email_not_valid) : null;

		boolean isPasswordValid = LoginPresenter.isValidPassword(passwordInput);
		String passwordError =
				!isPasswordValid ? presenter.application.getResources().getQuantityString(R.plurals.password_not_valid, 4, 4) : null;

		// Valid input is sent to registerSocial. The result is mapped through UserExtractFunc and
		// held by deliverFirst until a view is attached. It then goes to RegisterSubscribeAction,
		// and any error goes to PrintStackTraceAction.
		if (isPasswordValid && isEmailValid) {
			presenter.authApi
					.registerSocial(emailInput.toString(), passwordInput.toString())
					.map(UserExtractFunc.getInstance())
					.compose(presenter.deliverFirst())
					.compose(SubscribeOnMainFunc.getInstance())
					.subscribe(new RegisterSubscribeAction(presenter), PrintStackTraceAction.getInstance());
		} else {
			// Invalid input is reported through the first view from presenter.view() that passes
			// ViewPresentFunc, and showMessage then sets both field errors, with null for a valid
			// field.
			presenter.view().filter(ViewPresentFunc.getInstance()).first()
					.subscribe(errorView -> ((ErrorView) errorView).showMessage(emailError, passwordError, null));
		}
		// The progress dialog opens only when a request was sent; the ErrorView methods above
		// close it again.
		if (isEmailValid && isPasswordValid) {
			this.showProgressDialog(this.getString(R.string.logining_in));
		}
	}

}
