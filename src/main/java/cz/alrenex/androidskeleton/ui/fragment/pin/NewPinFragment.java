/*
 * New-PIN screen with one input field, a Save button handled by NewPinSaveListener and a Cancel
 * button that closes the activity. Unlike the other PIN screens, it enables home-up when an action
 * bar exists. Validation outcomes return as the PagerView callbacks below, which set or clear the
 * error on the single field.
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

import cz.alrenex.androidskeleton.mvp.presenter.bindings.ResultPresenter;
import cz.alrenex.androidskeleton.mvp.view.navigation.PagerView;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;

import nhvisions.familycare.R;

import nucleus.factory.RequiresPresenter;

/**
 * NewPinSaveListener reads the holder's presenter as a ResultPresenter, so this type must match
 * it.
 */
@RequiresPresenter(ResultPresenter.class)
public class NewPinFragment extends PinFragment<ResultPresenter> implements PagerView {

  public static final String TAG = NewPinFragment.class.getName();

  /**
   * Package-private so the save listener and the view binder can reach it.
   */
  @Bind(R.id.edit_new_pin)
  EditText newPin;

  @NonNull
  public static Fragment newInstance() {
    return new NewPinFragment();
  }

  @NonNull
  @Override
  protected final String getTitle2() {
    return getString(R.string.add_new_pin);
  }

  @Override
  protected final void setupActionBar(@Nullable ActionBar actionBar) {
    // A null action bar is skipped, so home-up is enabled only when the activity supplies one.
    if (actionBar != null) {
      enableHomeUp();
    }
  }

  @Override
  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setPositiveButton(R.string.save, NewPinSaveListener.create(this));
    setNeutralButton(NewPinCancelListener.create(this));
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.fragment_new_pin;
  }

  /**
   * PagerView callbacks are used as validation outcomes: nextPage reports a PIN shorter than 4
   * digits.
   */
  @Override
  public final void nextPage() {
    InputFieldUtils.setError(newPin, getString(R.string.pin_too_short, 4));
  }

  /**
   * previousPage clears any too-short error and then finishes the activity.
   */
  @Override
  public final void previousPage() {
    InputFieldUtils.setError(newPin, null);
    getActivity().finish();
  }

}
