/*
 * Edits one card's notification settings and saves them through the presenter. The card comes in
 * the arguments from newInstance and fills the switch, checkboxes and fields on first creation;
 * the switch enables or disables the other controls. The pick button starts the system contact
 * picker. The presenter turns the picked contact into a call to showContact, or into a
 * PermissionNeededException for showError. showError asks for the permission and keeps the pick so
 * it is replayed once the permission is granted.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import cz.alrenex.androidskeleton.domain.exception.PermissionNeededException;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.NotificationSettings;
import cz.alrenex.androidskeleton.domain.model.PhoneContact;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.presenter.family.ContactPickPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.LogSettingsAction;
import cz.alrenex.androidskeleton.mvp.presenter.family.SaveSettingsFunc;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceContactView;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;

import nhvisions.familycare.R;

import nucleus.factory.RequiresPresenter;

/**
 * A member's notification settings: whether reminders are on, and whether they also go out by
 * e-mail and SMS to a contact that can be picked from the phone's contacts.
 */
@RequiresPresenter(ContactPickPresenter.class)
public class NotificationSettingsFragment extends PresenterFragment<ContactPickPresenter> implements InsuranceContactView {

    public static final String TAG = NotificationSettingsFragment.class.getName();

    /**
     * Set from the arguments in onCreate; saveSettings needs its id.
     */
    private Card card;
    /**
     * A contact pick waiting on permission request 123: set in showError, used and cleared in
     * onRequestPermissionsResult.
     */
    private Intent pendingPermissionIntent;
    /**
     * These views are package-private so the static setNotificationsEnabled and the switch
     * listener can reach them; all are set in onViewCreated.
     */
    SwitchCompat notifyEnabled;
    CheckBox notifyEmail;
    CheckBox notifySms;
    EditText email;
    EditText phone;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be made by newInstance: getArguments() must not be null here.
        card = getArguments().getParcelable("arg_card");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_settings, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifyEnabled = (SwitchCompat) view.findViewById(R.id.switch_notify);
        notifyEmail = (CheckBox) view.findViewById(R.id.check_notify_email);
        notifySms = (CheckBox) view.findViewById(R.id.check_notify_sms);
        email = (EditText) view.findViewById(R.id.edit_email);
        phone = (EditText) view.findViewById(R.id.edit_phone);
        // Request code 1 ties the picker's result to onActivityResult.
        view.findViewById(R.id.btn_pick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1));

        // Filled from the card only on first creation; after a restore the widgets keep the values
        // they had.
        if (savedInstanceState == null && card != null) {
            notifyEnabled.setChecked(card.isNotifyEnabled());
            notifyEmail.setChecked(card.isNotifyEmail());
            notifySms.setChecked(card.isNotifySms());
            email.setText(card.getEmail());
            phone.setText(card.getPhone());
        }
        // Runs after the fill or the restore, so the other controls match the switch from the
        // start.
        setNotificationsEnabled(this, notifyEnabled.isChecked());
        // Attached last, so the setChecked calls above do not fire it.
        notifyEnabled.setOnCheckedChangeListener(NotificationSettingsCheckedListener.create(this));
    }

    /**
     * The e-mail and SMS options only make sense while notifications are on.
     */
    static void setNotificationsEnabled(NotificationSettingsFragment fragment, boolean enabled) {
        // Only enables or disables: checked states and texts stay as they are, so they come back
        // when the switch is turned on again.
        fragment.notifyEmail.setEnabled(enabled);
        fragment.notifySms.setEnabled(enabled);
        fragment.email.setEnabled(enabled);
        fragment.phone.setEnabled(enabled);
    }

    @Override
    protected final void setupActionBar(ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.notification_settings);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.add_new_treatment, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveSettings();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the settings to the card on Firebase, then to the local database, and closes the screen.
     */
    final void saveSettings() {
        // Argument order is e-mail text, phone text, SMS flag, e-mail flag, enabled flag; the
        // texts are read even while their fields are disabled.
        NotificationSettings settings = new NotificationSettings(email.getText(), phone.getText(),
                notifySms.isChecked(), notifyEmail.isChecked(), notifyEnabled.isChecked());
        ContactPickPresenter presenter = presenterHolder.getPresenter();
        // The result of updateNotificationSettings feeds a second step through SaveSettingsFunc.
        // The subscription is registered with the presenter through add, and errors are only
        // printed.
        presenter.add(presenter.contactRepository.updateNotificationSettings(card.getId(), settings)
                .flatMap(new SaveSettingsFunc(presenter, card.getId(), settings))
                .compose(SubscribeOnMainFunc.getInstance())
                .subscribe(LogSettingsAction.instance(), error -> ((Throwable) error).printStackTrace()));
        // Leaves at once, without waiting for the save to finish or fail.
        goBack();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the contact picker.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Only a successful pick reaches the presenter; a cancelled pick is ignored.
            presenterHolder.getPresenter().requestContacts(data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 123 matches the request in showError. Only the first grant result is
        // checked, and nothing happens when no pick is kept.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && pendingPermissionIntent != null) {
            presenterHolder.getPresenter().requestContacts(pendingPermissionIntent);
            // Cleared so the same pick is not replayed a second time.
            pendingPermissionIntent = null;
        }
    }

    @Override
    public final void showContact(PhoneContact contact) {
        // Only non-empty values overwrite the fields, so a contact without a phone keeps the phone
        // already typed.
        if (!TextUtils.isEmpty(contact.getEmail())) {
            email.setText(contact.getEmail());
        }
        if (!TextUtils.isEmpty(contact.getPhone())) {
            phone.setText(contact.getPhone());
        }
    }

    @Override
    public final void showError(Throwable error) {
        if (error instanceof PermissionNeededException) {
            // Keeps the pick intent so it can be replayed once the permission is granted.
            pendingPermissionIntent = ((PermissionNeededException) error).getData();
            // Asks for exactly the permissions the exception carries, under the request code
            // onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(getActivity(), ((PermissionNeededException) error).getPermissions(), 123);
        } else {
            // Any other error is only printed; the screen shows nothing.
            error.printStackTrace();
        }
    }

    public static NotificationSettingsFragment newInstance(Card card) {
        NotificationSettingsFragment fragment = new NotificationSettingsFragment();
        Bundle args = new Bundle();
        // Key read back in onCreate.
        args.putParcelable("arg_card", card);
        fragment.setArguments(args);
        return fragment;
    }
}
