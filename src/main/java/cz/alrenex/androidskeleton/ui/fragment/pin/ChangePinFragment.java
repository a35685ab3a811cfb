/*
 * Change-PIN screen with a new-PIN field, a confirmation field, a Cancel button that closes the
 * activity and a Save button handled by ChangePinSaveListener. PinFragment supplies the shared
 * frame, title and button setup. Validation outcomes come back through the NavigationView
 * callbacks below, and each one sets or clears the errors on both fields. showEmpty also closes
 * the activity.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import cz.alrenex.androidskeleton.mvp.presenter.bindings.DetailPresenter;
import cz.alrenex.androidskeleton.mvp.view.navigation.NavigationView;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;

import nhvisions.familycare.R;

import nucleus.factory.RequiresPresenter;

/**
 * ChangePinSaveListener reads the holder's presenter as a DetailPresenter, so this annotation must
 * stay the same type.
 */
@RequiresPresenter(DetailPresenter.class)
public class ChangePinFragment extends PinFragment<DetailPresenter> implements NavigationView {

  /**
   * Fully qualified class name, passed as the transaction tag when ManagePinEditListener swaps
   * this screen in.
   */
  public static final String TAG = ChangePinFragment.class.getName();

  /**
   * Package-private so the save listener and the view binder in this package can read and assign
   * these fields.
   */
  @Bind(R.id.edit_new_pin) EditText newPin;
  @Bind(R.id.edit_new_pin_confirm) EditText newPinConfirm;

  @NonNull
  public static Fragment newInstance() {
    return new ChangePinFragment();
  }

  @NonNull
  @Override
  protected final String getTitle2() {
    return getString(R.string.change_pin);
  }

  /**
   * Left empty, so this screen changes nothing on the action bar.
   */
  @Override
  protected final void setupActionBar(@Nullable ActionBar actionBar) {
  }

  @Override
  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // configureButton makes each button and its parent visible. The neutral button always gets the
    // cancel label, and the positive one gets the save label.
    setNeutralButton(ChangePinCancelListener.create(this));
    setPositiveButton(R.string.save, ChangePinSaveListener.create(this));
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.fragment_change_pin;
  }

  /**
   * NavigationView callbacks are used as validation outcomes here: showProgress marks a confirmation
   * mismatch and clears the first field's error.
   */
  @Override
  public final void showProgress() {
    InputFieldUtils.setError(newPin, null);
    InputFieldUtils.setError(newPinConfirm, getString(R.string.pin_not_match_with_first));
  }

  @Override
  public final void hideProgress() {
    // hideProgress flags the first field as too short, formatting the message with 4, and clears
    // the confirmation error.
    InputFieldUtils.setError(newPin, getString(R.string.pin_too_short, 4));
    InputFieldUtils.setError(newPinConfirm, null);
  }

  @Override
  public final void showEmpty() {
    // Both errors are cleared before finish, so no stale message remains on the field views.
    InputFieldUtils.setError(newPin, null);
    InputFieldUtils.setError(newPinConfirm, null);
    getActivity().finish();
  }
}
