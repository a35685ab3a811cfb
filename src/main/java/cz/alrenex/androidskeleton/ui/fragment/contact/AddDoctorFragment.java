/*
 * Screen for entering a new doctor. Fields can be typed or filled from a picked phone contact, and
 * a photo of working hours can be taken or chosen, cropped and attached. Cards picked from an
 * autocomplete list are collected in a recycler. Data work goes through DoctorEditPresenter, which
 * calls back through the view interface methods here. The photo stays in tempFile until saving, is
 * kept across recreation, and is deleted when the user leaves by up or back.
 */
package cz.alrenex.androidskeleton.ui.fragment.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import nucleus.factory.RequiresPresenter;

import butterknife.Bind;
import butterknife.OnClick;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.exception.PermissionNeededException;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.PhoneContact;
import cz.alrenex.androidskeleton.files.ImagePicker;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenter;
import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;
import cz.alrenex.androidskeleton.ui.activity.base.NoToolbarBaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.AddContactCardAdapter;
import cz.alrenex.androidskeleton.ui.adapter.CardArrayAdapter;
import cz.alrenex.androidskeleton.ui.fragment.CropPhotoFragment;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.base.ProgressDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.PhotoSourceDialogFragment;
import cz.alrenex.androidskeleton.ui.listener.CardListView;
import cz.alrenex.androidskeleton.utils.IntentUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * ReflectionPresenterFactory in PresenterFragment reads this annotation to create the presenter
 * for this fragment.
 */
@RequiresPresenter(DoctorEditPresenter.class)
public class AddDoctorFragment
		extends PresenterFragment<DoctorEditPresenter>
		implements PhoneContactView, CardListView, PhotoSourceDialogFragment.PhotoSourceListener {

	public static final String TAG = AddDoctorFragment.class.getName();

	@Bind(nhvisions.familycare.R.id.edit_name)
	EditText editName;
	@Bind(nhvisions.familycare.R.id.edit_email)
	EditText editEmail;
	@Bind(nhvisions.familycare.R.id.edit_phone)
	EditText editPhone;
	@Bind(nhvisions.familycare.R.id.edit_specialization)
	EditText editSpecialization;
	@Bind(nhvisions.familycare.R.id.btn_edit_add)
	Button addEditButton;

	/**
	 * Filled by App.getAppComponent().inject in onViewCreated, not by ButterKnife, so it is null
	 * before the view exists.
	 */
	@Inject
	ImagePicker photoHelper;
	@Bind(nhvisions.familycare.R.id.edit_add_user)
	AutoCompleteTextView addUser;
	@Bind(nhvisions.familycare.R.id.view_recycler)
	RecyclerView recyclerView;
	@Bind(nhvisions.familycare.R.id.btn_working_time)
	ImageButton seeWorkingTime;
	/**
	 * Holds the cards attached to this doctor; saveDoctor copies its cards list onto the doctor.
	 */
	protected AddContactCardAdapter contactAdapter = new AddContactCardAdapter(this);
	protected Doctor doctor;
	/**
	 * Contact-pick result held while permissions are requested; it is replayed and cleared on a
	 * grant with code 123.
	 */
	private Intent pendingPermissionIntent;
	/**
	 * Unsaved working-time photo; its presence alone decides whether the view button is visible.
	 */
	private File tempFile;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The @Bind fields are usable only after this call, because the base class performs the
		// binding.
		super.onViewCreated(view, savedInstanceState);
		App.getAppComponent().inject(this);
		addEditButton.setOnClickListener(v -> saveDoctor());
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
		recyclerView.setAdapter(contactAdapter);
		// Restores the photo path saved in onSaveInstanceState and shows or hides the view button
		// to match.
		if (savedInstanceState != null) {
			tempFile = (File) savedInstanceState.getSerializable("state_temp_file");
			updateWorkingTimeButton();
		}
		// An optional card passed in the arguments is attached before the presenter is told about
		// the attached cards.
		if (this.getArguments().containsKey("arg_member_family")) {
			Card card = (Card) this.getArguments().getParcelable("arg_member_family");
			contactAdapter.addCard(card);
		}
		// Passes the attached cards to the presenter; refreshCards and onCardSelected repeat this
		// whenever the set changes.
		presenterHolder.getPresenter().removeCards(contactAdapter.getCards());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up and back both delete the unsaved photo before leaving, since it would never be saved.
		if (item.getItemId() == android.R.id.home) {
			this.discardTempFile();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final boolean onBackPressed() {
		this.discardTempFile();
		// The base returns false, so the activity still performs its normal back handling after
		// the cleanup.
		return super.onBackPressed();
	}

	@Override
	protected final void setupActionBar(ActionBar actionBar) {
		enableHomeUp();
	}

	@Override
	protected String getTitle2() {
		return getString(nhvisions.familycare.R.string.new_doctor);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the contact pick started in pickContactClicked.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			presenterHolder.getPresenter().pickContact(data);
		}
		// Every result is also offered to the image picker; a non-null file becomes tempFile and
		// is sent to the crop screen with request code 456.
		File photo = photoHelper.onActivityResult(this.getContext(), requestCode, resultCode, data);
		if (photo != null) {
			tempFile = photo;
			Intent cropIntent = NoToolbarBaseFragmentActivity.createIntent(this.getActivity(), CropPhotoFragment.class.getName(), CropPhotoFragment.createArgs(tempFile.getAbsolutePath()), null);
			this.startActivityForResult(cropIntent, 456);
		}
		// The crop screen returns the cropped file path in the "file" extra, which replaces
		// tempFile.
		if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
			tempFile = new File(data.getStringExtra("file"));
			updateWorkingTimeButton();
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 123 comes from showError; on a grant the stored pick result is replayed once and
		// then cleared, so a second grant does nothing.
		if (requestCode == 123 && (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) && pendingPermissionIntent != null) {
			presenterHolder.getPresenter().pickContact(pendingPermissionIntent);
			pendingPermissionIntent = null;
		}
		// Code 124 comes from onChooseFromGallery; a grant opens the gallery picker it deferred.
		if (requestCode == 124 && (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
			ImagePicker.pickImage(this.getActivity());
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(nhvisions.familycare.R.layout.fragment_add_contact, container, false);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Keeps the unsaved photo path across recreation; File is Serializable, and null is stored
		// when there is no photo.
		outState.putSerializable("state_temp_file", tempFile);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void showProgress() {
		this.dismissSavingDialog();
		this.getActivity().setResult(Activity.RESULT_OK);
		this.getActivity().onBackPressed();
	}

	@Override
	public final void hideProgress() {
		this.dismissSavingDialog();
	}

	@Override
	public void showRetry() {
	}

	@Override
	public void showEmpty() {
	}

	@Override
	public final void showCards(List<Card> cards) {
		// Copies the list into an array for CardArrayAdapter and replaces the autocomplete adapter
		// on every call.
		Card[] usersArray = new Card[cards.size()];
		cards.toArray(usersArray);
		CardArrayAdapter adapter = new CardArrayAdapter<>(this.getContext(), usersArray);
		addUser.setAdapter(adapter);
		// The lambda captures this adapter, so a position maps to the list that was just shown.
		addUser.setOnItemClickListener((parent, view, position, id) -> onCardSelected(adapter, position));
	}

	@Override
	public final void showContact(PhoneContact currentPhoneContact) {
		// An existing doctor is reused, so specialization and other fields the contact does not
		// supply keep their values.
		if (doctor == null) {
			doctor = new Doctor();
		}
		doctor.setName(currentPhoneContact.getName());
		doctor.setEmail(currentPhoneContact.getEmail());
		doctor.setPhone(currentPhoneContact.getPhone());
		this.fillForm(doctor);
	}

	@Override
	public final void showError(Throwable error) {
		// Only a permission error is acted on: it carries the pick result to replay later and the
		// permissions to request with code 123; other errors are ignored.
		if (error instanceof PermissionNeededException) {
			pendingPermissionIntent = ((PermissionNeededException) error).getData();
			String[] permissions = ((PermissionNeededException) error).getPermissions();
			ActivityCompat.requestPermissions(this.getActivity(), permissions, 123);
		}
	}

	@Override
	public final void onTakePhoto() {
		photoHelper.takePhoto(this.getActivity());
	}

	@Override
	public final void onChooseFromGallery() {
		// Opens the gallery directly when read access is already granted; otherwise it requests
		// permission with code 124 and opens the gallery from onRequestPermissionsResult.
		if (android.support.v4.content.ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			ImagePicker.pickImage(this.getActivity());
		} else {
			requestPermissions(new
					String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 124);
		}
	}

	@Override
	public final void onDeletePhoto() {
		// Deletes the unsaved file and clears the stored working-time path, then hides the view
		// button.
		ImagePicker.deleteFile(tempFile);
		if (doctor != null) {
			doctor.setWorkingTime(null);
		}
		tempFile = null;
		updateWorkingTimeButton();
	}

	@Override
	public final void refreshCards() {
		presenterHolder.getPresenter().removeCards(contactAdapter.getCards());
	}

	@OnClick(2131689683)
	public void pickContactClicked() {
		// The result arrives in onActivityResult with request code 1.
		startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 1);
	}

	@OnClick(2131689686)
	public void takeWorkingTimePhoto() {
		// The flag passed to the dialog is true when a photo exists, either unsaved in tempFile or
		// already stored on the doctor.
		PhotoSourceDialogFragment.newInstance(this, tempFile != null || doctor != null && !TextUtils.isEmpty(doctor.getWorkingTime())).show(getFragmentManager(), null);
	}

	@OnClick(2131689685)
	public void showWorkingTime() {
		// An unsaved photo takes precedence over the stored one; with neither, nothing happens.
		if (tempFile != null) {
			this.startActivity(IntentUtils.createViewImageIntent(tempFile));
		} else if (doctor != null && !TextUtils.isEmpty(doctor.getWorkingTime())) {
			this.startActivity(IntentUtils.createImageIntent(getContext(), doctor.getWorkingTime()));
		}
	}

	protected final void saveDoctor() {
		// The dialog is shown under the tag that dismissSavingDialog searches for.
		DialogFragment saveProgress = ProgressDialogFragment.newInstance(getString(nhvisions.familycare.R.string.saving));
		saveProgress
				.setCancelable(false);
		saveProgress.show(this.getFragmentManager(), "nhvisions.familycare.ProgressDialogFragment");
		if (doctor == null) {
			doctor = new Doctor();
		}
		doctor.setName(editName.getText().toString());
		doctor.setEmail(editEmail.getText().toString());
		doctor.setPhone(editPhone.getText().toString());
		doctor.setSpecialization(editSpecialization.getText().toString());
		// Any previously stored working-time file is deleted first; a new tempFile, if present, is
		// handed over on the doctor for the presenter to save.
		if (!TextUtils.isEmpty(doctor.getWorkingTime())) {
			ImagePicker.deleteFile(new File(doctor.getWorkingTime()));
		}
		if (tempFile != null) {
			doctor.setTempWorkingTime(tempFile);
		}
		// Links each attached card's holding contact to this doctor's id before saving.
		doctor.setCards(contactAdapter.cards);
		for (Card card :
				doctor.getCards()) {
			card.getHoldingContact().setDoctor(doctor.getId());
		}
		presenterHolder.getPresenter().saveDoctor(doctor);
	}

	protected final void fillForm(Doctor doctor) {
		editEmail.setText(doctor.getEmail());
		editName.setText(doctor.getName());
		editPhone.setText(doctor.getPhone());
		editSpecialization.setText(doctor.getSpecialization());
	}

	protected final void updateWorkingTimeButton() {
		// Only tempFile counts, so a stored working time with no new photo leaves the button
		// hidden.
		if (tempFile != null) {
			seeWorkingTime.setVisibility(View.VISIBLE);
		} else {
			seeWorkingTime.setVisibility(View.GONE);
		}
	}

	final void onCardSelected(CardArrayAdapter adapter, int pos) {
		// Adds the chosen card, clears the search text and reports the new card set to the
		// presenter.
		Card card = (Card) adapter.getItem(pos);
		contactAdapter.addCard(card);
		addUser.setText("");
		presenterHolder.getPresenter().removeCards(contactAdapter.getCards());
	}

	private void dismissSavingDialog() {
		// Looked up by the tag used in saveDoctor; it is null when the dialog is already gone.
		DialogFragment saveProgress = (DialogFragment) this.getFragmentManager().findFragmentByTag("nhvisions.familycare.ProgressDialogFragment");
		if (saveProgress != null) {
			saveProgress.dismiss();
		}
	}

	private void discardTempFile() {
		// Used when leaving without saving; the file is deleted, but the tempFile field stays set.
		if (tempFile != null) {
			ImagePicker.deleteFile(tempFile);
		}
	}
}
