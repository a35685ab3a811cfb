/*
 * Settings screen that builds its rows in code inside one container, one SettingsViewHolder per
 * row: a login or profile entry, then notification sound, SOS number, PIN lock and birthday
 * notifications. Row clicks open pickers, dialogs or activities, or write straight to the
 * presenter's repository. Results come back through onActivityResult. The presenter fills in
 * current values through the FormView callbacks, which reuse the holders. Those callbacks need
 * onViewCreated to have created the holders first.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import cz.alrenex.androidskeleton.mvp.presenter.SettingsPresenter;
import cz.alrenex.androidskeleton.mvp.view.FormView;
import cz.alrenex.androidskeleton.ui.activity.LoginActivity;
import cz.alrenex.androidskeleton.ui.activity.PinActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.SosContactDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.login.LoginFragment;
import cz.alrenex.androidskeleton.utils.ViewUtils;

import nhvisions.familycare.R;

/**
 * Nucleus creates the SettingsPresenter and exposes it through presenterHolder.
 */
@nucleus.factory.RequiresPresenter(SettingsPresenter.class)
public class SettingsFragment extends PresenterFragment<SettingsPresenter>
    implements FormView {

  public static final String TAG = SettingsFragment.class.getName();

  @Bind(R.id.item_container) LinearLayout container;

  SettingsViewHolder birthdayHolder;
  /**
   * Holds the current notification sound URI as text, or null when no sound is set. showPhone
   * fills it, and it becomes the picker's preselected sound.
   */
  String ringtoneUri;
  private SettingsViewHolder ringtoneHolder;
  private SettingsViewHolder sosHolder;
  private SettingsViewHolder pinHolder;
  /**
   * The birthday switch is set from this cached flag when the rows are built. Before setValid has
   * run, it is false.
   */
  private boolean birthdayNotifications;

  @Override
  protected void setupActionBar(android.support.v7.app.ActionBar bar) {
    enableHomeUp();
  }

  @Override
  protected String getTitle2() {
    return getString(R.string.settings);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.setBackgroundColor(Color.WHITE);
    // The first row depends on login state: a log-in entry when logged out, the profile entry when
    // logged in. isLoggedIn emits the stored "sp_anonymous" flag: true without an account.
    if (presenterHolder.getPresenter().scheduler.isLoggedIn().toBlocking().first()) {
      // Type 0 rows show one line only.
      View loginView = ViewUtils.inflate(container, R.layout.item_settings);
      SettingsViewHolder loginHolder = new SettingsViewHolder(loginView, 0);
      loginHolder.firstLine.setText(R.string.log_in);
      loginView.setOnClickListener(v -> {
        Intent intent = BaseFragmentActivity
            .createIntent(getContext(), LoginFragment.class.getName(), null, LoginActivity.class, null);
        startActivity(intent);
      });
      container.addView(loginView);
    } else {
      View myProfileView = ViewUtils.inflate(container, R.layout.item_settings);
      SettingsViewHolder myProfileHolder = new SettingsViewHolder(myProfileView, 0);
      myProfileHolder.firstLine.setText(R.string.profile_settings);
      myProfileView.setOnClickListener(
          v -> ((BaseFragmentActivity) getActivity()).showFragment(MyProfileFragment.newInstance(),
              MyProfileFragment.className));
      container.addView(myProfileView);
    }


    //Ringtone
    View ringtoneView = ViewUtils.inflate(container, R.layout.item_settings);
    // Type 1 rows have a second line, which showPhone fills with the current sound's title.
    ringtoneHolder = new SettingsViewHolder(ringtoneView, 1);
    ringtoneHolder.firstLine.setText(R.string.notification_sound);
    ringtoneView.setOnClickListener(v -> {
      // With no stored URI, the picker opens with nothing selected.
      Uri uri = ringtoneUri != null ? Uri.parse(ringtoneUri) : null;

      final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
      intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
      intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
      // onActivityResult matches request code 9 to read the picked sound.
      startActivityForResult(intent, 9);
    });
    container.addView(ringtoneView);

    //PHONE NUMBER FOR "SOS" NOTIFICATIONS
    View sosView = ViewUtils.inflate(container, R.layout.item_settings);
    sosHolder = new SettingsViewHolder(sosView, 1);
    sosHolder.firstLine.setText(R.string.number_sos);
    sosView.setOnClickListener(
        v -> SosContactDialogFragment.newInstance(this).show(getFragmentManager(), SosContactDialogFragment.TAG));
    container.addView(sosView);

    // PIN
    View pinView = ViewUtils.inflate(container, R.layout.item_settings);
    pinHolder = new SettingsViewHolder(pinView, 1);
    pinHolder.firstLine.setText(R.string.pin_locking);
    // PIN setup runs in its own activity, and no result comes back here.
    pinView.setOnClickListener(v -> {
      Intent intent = new Intent(getContext(), PinActivity.class);
      startActivity(intent);
    });
    container.addView(pinView);

    //BIRTHDAY NOTIFICATIONS
    View birthdayView = ViewUtils.inflate(container, R.layout.item_settings);
    birthdayHolder = new SettingsViewHolder(birthdayView, 2);
    birthdayHolder.firstLine.setText(R.string.birthday_notifications);
    // This may show the false default until the presenter calls setValid.
    birthdayHolder.switchView.setChecked(birthdayNotifications);
    birthdayView.setOnClickListener(v -> {
      // The negation of the switch's current state is stored, but the switch is not flipped here.
      // Its shown state changes only when setValid runs.
      presenterHolder.getPresenter().repository.setNotifyBirthday(!birthdayHolder.switchView.isChecked());
    });

    container.addView(birthdayView);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results are ignored, so stored settings stay as they were.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 9) {
        // A null picked URI means silence was chosen. The presenter then receives null, and
        // showPhone shows no_sound for it.
        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

        if (uri != null) {
          presenterHolder.getPresenter().search(uri.toString());
        } else {
          presenterHolder.getPresenter().search(null);
        }
      } else if (requestCode == 11) {
        String number = data.getStringExtra("extra_number");
        presenterHolder.getPresenter().repository.setSosNumber(number);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view itself.
    return inflater
        .inflate(R.layout.fragment_settings, container, false);
  }

  @Override
  public void setValid(boolean birthdayNotifications) {
    this.birthdayNotifications = birthdayNotifications;
    birthdayHolder.switchView.setChecked(this.birthdayNotifications);
  }

  @Override
  public void showName(String sosNumber) {
    sosHolder.secondaryLine.setText(sosNumber);
  }

  @Override
  public void showEmail(String email) {
    if (TextUtils.isEmpty(email)) {
      pinHolder.secondaryLine.setText(R.string.turn_off);
    } else {
      pinHolder.secondaryLine.setText(R.string.turn_on);
    }
  }

  @Override
  public void showPhone(String uri) {
    ringtoneUri = uri;

    Uri uriNew = ringtoneUri != null ? Uri.parse(ringtoneUri) : null;

    Ringtone ringtone = uriNew == null ? null : RingtoneManager.getRingtone(getContext(), uriNew);
    String name = ringtone == null ? getString(R.string.no_sound) : ringtone.getTitle(getContext());
    ringtoneHolder.secondaryLine.setText(name);
  }
}
