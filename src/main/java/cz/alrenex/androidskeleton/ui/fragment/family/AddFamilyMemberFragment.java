/*
 * Collects a person's or pet's details, checks them, builds a Card and saves it through the
 * CardPresenter. The birthday, blood type and nationality pickers are dialogs targeted at this
 * fragment with request codes 4, 5 and 6. Their results come back through onActivityResult, which
 * moves on to the next field: birthday leads to nationality, then height; blood type leads to the
 * weight keyboard. A photo is picked through ImagePicker, cropped in a separate activity (code
 * 456), and kept in tempFile, which survives recreation. editAddAction shows a progress dialog
 * that showProgress and hideProgress later dismiss.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import nucleus.factory.RequiresPresenter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.files.ImagePicker;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.CardIdentityFunc;
import cz.alrenex.androidskeleton.mvp.presenter.CardPhotoFunc;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.CardSaveBindAction;
import cz.alrenex.androidskeleton.mvp.presenter.CardSaveErrorAction;
import cz.alrenex.androidskeleton.mvp.presenter.CardSaveFunc;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.view.CardView;
import cz.alrenex.androidskeleton.ui.activity.base.NoToolbarBaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.CropPhotoFragment;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.base.ProgressDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.BloodTypeDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DatePickerDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.NationalityDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.PhotoSourceDialogFragment;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;
import cz.alrenex.androidskeleton.utils.TimestampUtils;

import nhvisions.familycare.R;

import rx.Observable;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@RequiresPresenter(CardPresenter.class)
public class AddFamilyMemberFragment extends PresenterFragment<CardPresenter> implements CardView, PhotoSourceDialogFragment.PhotoSourceListener {

    public static final String TAG = AddFamilyMemberFragment.class.getName();
    @Bind(R.id.img_avatar)
    ImageView avatar;
    @Bind(R.id.edit_name)
    EditText name;
    @Bind(R.id.edit_birthday)
    EditText birthday;
    @Bind(R.id.edit_height)
    EditText height;
    @Bind(R.id.edit_weight)
    EditText weight;
    @Bind(R.id.edit_blood_type)
    EditText bloodType;
    @Bind(R.id.btn_edit_add)
    Button editAddButton;
    @Bind(R.id.radio_group_gender)
    RadioGroup genderRadioGroup;
    @Bind(R.id.edit_nationality)
    EditText nationality;
    @Bind(R.id.radio_male)
    RadioButton male;
    @Bind(R.id.radio_female)
    RadioButton female;
    @Inject
    ImagePicker imagePicker;
    /**
     * The same medium, locale-dependent format both writes the picked birthday into the field and
     * parses it back in validateInputs and buildCard, so the text always round-trips.
     */
    DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
    /**
     * Current photo file on disk, or null when there is none; replaced after cropping, deleted on
     * back or Up, and cleared by onDeletePhoto.
     */
    File tempFile;
    /**
     * Read from the arguments in onCreate. 0 selects person fields (blood type, whole-number
     * weight); any other value selects pet labels and decimal weight.
     */
    int type;

    @Override
    protected final void setupActionBar(final ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    protected String getTitle2() {
        return type == 0 ? getString(R.string.new_family_member)
                : getString(R.string.new_pet_family_member);
    }

    @Override
    public void showCard(final Card card) {

    }

    @Override
    public void showError(final Throwable e) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        clearErrors();

        // Not focusable, so a tap is handled as a click that opens a picker instead of raising the
        // keyboard.
        bloodType.setFocusable(false);
        birthday.setFocusable(false);
        nationality.setFocusable(false);

        // Preselects the first blood type, so a type-0 card gets a blood group even if the picker
        // is never opened.
        bloodType.setText(getResources().getStringArray(R.array.blood_types)[0]);
        name.setOnEditorActionListener(BirthdayEditorActionListener.create(this));
        weight.setOnEditorActionListener(AddFamilyMemberEditorActionListener.create(this));
        height.setOnEditorActionListener(WeightFocusEditorActionListener.create(this));

        // Pets get decimal weights with either separator; buildCard and validateInputs turn "4,5"
        // into "4.5" before Float.parseFloat.
        if (type != 0) {
            InputFieldUtils.hideField(bloodType);
            male.setText(R.string.animal_male);
            female.setText(R.string.animal_female);

            weight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            weight.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        } else {
            // Digits only, which matches the Integer.parseInt used for type 0 in buildCard.
            weight.setInputType(InputType.TYPE_CLASS_NUMBER);
            weight.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }

        // Restores the photo path saved in onSaveInstanceState; Picasso's NO_CACHE and NO_STORE
        // make it reread the file rather than show a stale cached bitmap.
        if (savedInstanceState != null) {
            tempFile = (File) savedInstanceState.getSerializable("state_temp_file");
            Picasso.with(getContext()).load(tempFile).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(avatar, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up navigation discards the unsaved photo file and field errors before the base class
        // handles the item.
        if (item.getItemId() == android.R.id.home) {
            deleteTempFile();
            clearErrors();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_family_member, container, false);
    }

    /**
     * The type is stored under "arg_type"; onCreate reads it back with 0 as the default.
     */
    public static Fragment newInstance(final int type) {
        Fragment fragment = new AddFamilyMemberFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("arg_type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before imagePicker is used in onActivityResult or onTakePhoto.
        App.getAppComponent().inject(this);
        type = getArguments().getInt("arg_type", 0);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keeps the photo across recreation, such as rotation, so onViewCreated can show it again.
        outState.putSerializable("state_temp_file", tempFile);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ImagePicker returns a file only for its own capture or gallery results. The checks below
        // are separate ifs, and each result is matched by its own request code.
        File tempFile2 = imagePicker.onActivityResult(getContext(), requestCode, resultCode, data);

        // A new raw image replaces the previous temp file, which is deleted first, and is sent to
        // the crop screen with code 456.
        if (tempFile2 != null) {
            deleteTempFile();
            tempFile = tempFile2;
            final Intent intent = NoToolbarBaseFragmentActivity.createIntent(getActivity(),
                    CropPhotoFragment.class.getName(), CropPhotoFragment.createArgs(tempFile.getAbsolutePath()), null);
            startActivityForResult(intent, 456);
        }

        // The crop screen returns the cropped file's path in "file"; that path becomes tempFile
        // and is displayed.
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            tempFile = new File(data.getStringExtra("file"));
            Picasso.with(getContext()).load(tempFile).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(avatar, null);
        }

        // Formatting with dateFormat lets validateInputs parse the date back. performClick then
        // opens the nationality picker as the next step.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            final Date birthdayDate = (Date) data.getSerializableExtra("extra_date");
            birthday.setText(dateFormat.format(birthdayDate));
            nationality.performClick();
        }

        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            final String bloodTypeStr = data.getStringExtra("extra_blood_type");
            bloodType.setText(bloodTypeStr);
            DensityUtils.showKeyboard(weight);
        }

        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            final String nationalityStr = data.getStringExtra("extra_nationality");
            // A negative index, including the -1 default when the extra is missing, clears the
            // text. The tag still stores it, and buildCard copies it to the card.
            int id = data.getIntExtra("extra_nationality_idx", -1);
            nationality.setTag(id);

            if (id >= 0) {
                nationality.setText(nationalityStr);
            } else {
                nationality.setText(null);
            }

            height.requestFocus();
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 124 matches the request made in onChooseFromGallery; the gallery opens only when the
        // first permission was granted.
        if (requestCode == 124 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImagePicker.pickImage(getActivity());
        }
    }

    @Override
    public final void onTakePhoto() {
        imagePicker.takePhoto(getActivity());
    }

    @Override
    public final void onChooseFromGallery() {
        // A result of 0 equals PackageManager.PERMISSION_GRANTED, so the gallery opens at once;
        // otherwise it waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            ImagePicker.pickImage(getActivity());
        } else {
            requestPermissions(new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 124);
        }
    }

    @OnClick(R.id.edit_birthday)
    public void pickBirthday() {
        // The date picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        final DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance(getString(R.string.birth_date),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The request code 4 must match the birthday branch in onActivityResult; 5 and 6 below do
        // the same for blood type and nationality.
        dialog.setTargetFragment(this, 4);
        dialog.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    @OnClick(R.id.edit_blood_type)
    public void pickBloodType() {
        BloodTypeDialogFragment dialog = new BloodTypeDialogFragment();
        dialog.setTargetFragment(this, 5);
        dialog.show(getFragmentManager(), BloodTypeDialogFragment.TAG);
    }

    @OnClick(R.id.edit_nationality)
    public void pickNationality() {
        NationalityDialogFragment dialog = NationalityDialogFragment.newInstance();
        dialog.setTargetFragment(this, 6);
        dialog.show(getFragmentManager(), NationalityDialogFragment.TAG);
    }

    @OnClick(R.id.btn_take_photo)
    public void takePhoto() {
        // Tells the dialog whether a photo is present, either a temp file or one reported by
        // hasExistingPhoto.
        PhotoSourceDialogFragment.newInstance(this, tempFile != null  || hasExistingPhoto()).show(getFragmentManager(), null);
    }

    @OnClick(R.id.btn_edit_add)
    public void editAddAction() {

        // The save is subscribed before the progress dialog appears. The "progress_tag" tag is how
        // dismissProgressDialog2 finds the dialog later.
        if (validateInputs()) {
            final Card card = buildCard();

            saveCard(card);

            DialogFragment dialog = ProgressDialogFragment.newInstance(getString(R.string.saving));
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), "progress_tag");
        }
    }

    /**
     * Overridable hook; here it is always false, so only tempFile counts as an existing photo.
     */
    protected boolean hasExistingPhoto() {
        return false;
    }

    protected void saveCard(Card card) {
        CardPresenter presenter = presenterHolder.getPresenter();
        // The id is set first, so preparePhoto and updateCard both see the same card id. zip pairs
        // the stored card with the updateCard result, and first() takes only the first combined
        // emission.
        card.setId(TimestampUtils.generateId());
        // Joins the card with its uploaded photo, stores it and reports the outcome to the presenter
        Observable.zip(Observable.zip(Observable.just(card), presenter.preparePhoto(card), CardPhotoFunc.getInstance())
                        .flatMap(new CardSaveFunc(presenter)),
                presenter.syncService.updateCard(card.getId(), card), CardIdentityFunc.getInstance()).first()
                .compose(presenter.deliverFirst()).compose(SubscribeOnMainFunc.getInstance())
                .subscribe(new CardSaveBindAction(presenter), new CardSaveErrorAction(presenter));
    }

    protected final void dismissProgressDialog2() {
        // Returns without action when the dialog is already gone, so calling this twice does no
        // harm.
        DialogFragment progressDialog = (DialogFragment) getFragmentManager().findFragmentByTag("progress_tag");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void showProgress() {
        // On this callback the dialog is closed and the back stack is popped, which leaves the
        // form.
        dismissProgressDialog2();

        getFragmentManager().popBackStack();
    }

    @Override
    public final void hideProgress() {
        // On this callback the dialog is closed and a retry snackbar is shown; the form stays
        // filled in.
        dismissProgressDialog2();

        Snackbar.make(getView(), R.string.cannot_create_user, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, AddFamilyMemberClickListener.create(this))
                .show();
    }

    /**
     * Empty or unparseable weight or height throws NumberFormatException, which is caught, so the
     * card keeps its defaults for them. For example, a pet weight of "4,5" becomes 4.5f, while an
     * empty height sets nothing.
     */
    private Card buildCard() {
        Card card = new Card();
        card.setName(name.getText().toString());

        try {
            if (type == 0) {
                card.setWeight(Integer.parseInt(weight.getText().toString()));
            } else {
                card.setWeight(Float.parseFloat(weight.getText().toString().replaceAll(",", ".")));
            }
        } catch (NumberFormatException e) {

        }

        try {
            card.setHeight(Integer.parseInt(height.getText().toString()));
        } catch (NumberFormatException e) {

        }

        try {
            // An empty or badly formatted birthday gives a null birth date.
            card.setBirthDate(dateFormat.parse(birthday.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
            card.setBirthDate(null);
        }

        if (type == 0) {
            card.setBloodGroup(bloodType.getText().toString());
        }

        // Anything but the male button, including nothing checked, is saved as "female".
        if (genderRadioGroup.getCheckedRadioButtonId() == R.id.radio_male) {
            card.setGender("male");
        } else {
            card.setGender("female");
        }

        // The tag is set only after the nationality picker returns; before that, -1 is used.
        if (nationality.getTag() != null) {
            card.setNationality((Integer) nationality.getTag());
        } else {
            card.setNationality(-1);
        }

        card.setType(type);

        if (tempFile != null) {
            card.setTempPhoto(tempFile);
        }

        return card;
    }

    /**
     * Every check runs and sets or clears its own field's error, so all problems show at once; any
     * failure sets the bit and fails the result. A name needs 3 or more characters. Birthday is
     * optional, but the parsed date is midnight of the chosen day, so today passes and tomorrow
     * fails the ">= now" test. Height longer than 3 characters, such as "1800", fails. Weight
     * above 999 fails, for example "999,5" becomes 999.5, and "." fails as an invalid number.
     */
    private boolean validateInputs() {
        int mask = 0;

        if (TextUtils.isEmpty(name.getText()) || name.getText().length() < 3) {
            mask |= 0x01;
            InputFieldUtils.setError2(name, getString(R.string.family_member_name_validation, 3));
        } else {
            InputFieldUtils.setError2(name, null);
        }

        Date enteredBirthday = null;
        try {
            enteredBirthday = dateFormat.parse(birthday.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (enteredBirthday != null && enteredBirthday.compareTo(new Date()) >= 0) {
            mask |= 0x01;
            InputFieldUtils.setError2(birthday, getString(R.string.family_member_birth_date_in_future_validation));
        } else {
            InputFieldUtils.setError2(birthday, null);
        }

        if (!TextUtils.isEmpty(height.getText()) && height.getText().length() > 3) {
            mask |= 0x01;
            InputFieldUtils.setError2(height, getString(R.string.family_member_height_validation));
        } else {
            InputFieldUtils.setError2(height, null);
        }

        if (!TextUtils.isEmpty(weight.getText())) {
            final String weightStr = weight.getText().toString().replaceAll(",", ".");
            try {
                if (Float.parseFloat(weightStr) > 999) {
                    mask |= 0x01;
                    InputFieldUtils.setError2(weight, getString(R.string.family_member_weight_validation));
                } else {
                    InputFieldUtils.setError2(weight, null);
                }
            } catch (NumberFormatException e) {
                mask |= 0x01;
                InputFieldUtils.setError2(weight, getString(R.string.family_member_weight_invalid_number));
            }
        } else {
            InputFieldUtils.setError2(weight, null);
        }

        return mask == 0;
    }

    @Override
    public void onDeletePhoto() {
        // Deletes the file, forgets it, and blanks the avatar, so takePhoto no longer reports a
        // photo.
        ImagePicker.deleteFile(tempFile);
        tempFile = null;
        avatar.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * tempFile still points at the deleted path afterwards; onActivityResult overwrites it right
     * away, and the other callers are leaving the screen.
     */
    private void deleteTempFile() {
        if (tempFile != null) {
            ImagePicker.deleteFile(tempFile);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back press does the same cleanup as Up before the base class decides whether it consumed
        // the event.
        deleteTempFile();
        clearErrors();

        return super.onBackPressed();
    }

    /**
     * Resets the four fields that validateInputs can mark with an error.
     */
    private void clearErrors() {
        InputFieldUtils.setError2(name, null);
        InputFieldUtils.setError2(birthday, null);
        InputFieldUtils.setError2(weight, null);
        InputFieldUtils.setError2(height, null);
    }
}
