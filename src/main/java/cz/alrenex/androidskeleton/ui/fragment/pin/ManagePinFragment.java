/*
 * PIN management screen that PinCheckFragment swaps in. An edit button opens the change-PIN
 * screen, a remove button clears the stored PIN, and the neutral button closes the activity. The
 * remove listener reaches the ItemPresenter through presenterHolder.
 */
package cz.alrenex.androidskeleton.ui.fragment.pin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import cz.alrenex.androidskeleton.mvp.presenter.bindings.ItemPresenter;

import nhvisions.familycare.R;

import nucleus.factory.RequiresPresenter;

/**
 * ManagePinRemoveListener expects an ItemPresenter from the holder, so this type must match it.
 */
@RequiresPresenter(ItemPresenter.class)
public class ManagePinFragment extends PinFragment<ItemPresenter> {

  public static final String TAG = ManagePinFragment.class.getName();

  @Bind(R.id.btn_edit) Button editPin;
  @Bind(R.id.btn_remove) Button removePin;

  @NonNull
  public static Fragment newInstance() {
    return new ManagePinFragment();
  }

  @NonNull
  @Override
  protected final String getTitle2() {
    return getString(R.string.pin_settings);
  }

  @Override
  protected final void setupActionBar(@Nullable ActionBar actionBar) {
  }

  @Override
  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setNeutralButton(ManagePinCloseListener.create(this));
    // Edit and remove are plain buttons inside this screen's own layout, so they get listeners
    // directly instead of through configureButton. No positive button is set up.
    removePin.setOnClickListener(ManagePinRemoveListener.create(this));
    editPin.setOnClickListener(ManagePinEditListener.create(this));
  }

  @Override
  protected final int getLayoutId() {
    // PinFragment.onCreateView inflates this layout into the shared frame's scroll container.
    return R.layout.fragment_manage_pin;
  }

}
