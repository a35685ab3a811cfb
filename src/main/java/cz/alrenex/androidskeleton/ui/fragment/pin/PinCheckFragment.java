/*
 * Screen that asks for the current PIN before PIN management opens. Its Continue button is handled
 * by PinCheckSubmitListener. The result comes back through setLoading: true clears the error and
 * swaps in ManagePinFragment, and false shows a mismatch error and keeps the screen.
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

import cz.alrenex.androidskeleton.mvp.presenter.bindings.LoadingView;
import cz.alrenex.androidskeleton.mvp.presenter.bindings.SearchPresenter;
import cz.alrenex.androidskeleton.ui.activity.PinActivity;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;

import nhvisions.familycare.R;

import nucleus.factory.RequiresPresenter;

/**
 * PinCheckSubmitListener reads the holder's presenter as a SearchPresenter, so this type must
 * match it.
 */
@RequiresPresenter(SearchPresenter.class)
public class PinCheckFragment extends PinFragment<SearchPresenter> implements LoadingView {

  public static final String TAG = PinCheckFragment.class.getName();

  /**
   * Package-private so the submit listener and the view binder can reach it.
   */
  @Bind(R.id.edit_old_pin) EditText oldPin;

  @NonNull
  public static Fragment newInstance() {
    return new PinCheckFragment();
  }

  @NonNull
  @Override
  protected final String getTitle2() {
    return getString(R.string.check_pin);
  }

  @Override
  protected final void setupActionBar(@Nullable ActionBar actionBar) {
  }

  @Override
  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setNeutralButton(PinCheckCancelListener.create(this));
    setPositiveButton(R.string.move_continue, PinCheckSubmitListener.create(this));
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.fragment_pin_check;
  }

  @Override
  public final void setLoading(boolean isLoading) {
    // The flag chooses between two outcomes rather than toggling a progress display. The swap
    // passes false as replaceFragment's third argument, where ManagePinEditListener passes true.
    if (isLoading) {
      InputFieldUtils.setError(oldPin, null);
      ((PinActivity) getActivity()).replaceFragment(ManagePinFragment.newInstance(), ManagePinFragment.TAG, false);
    } else {
      // The screen stays in place with the error shown, so the user can retype.
      InputFieldUtils.setError(oldPin, getString(R.string.pin_not_match));
    }

  }
}
