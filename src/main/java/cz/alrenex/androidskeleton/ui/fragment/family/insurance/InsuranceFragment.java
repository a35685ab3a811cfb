/*
 * Shows the insurance of one family card, switching between a list of insurances to pick from and
 * a detail view of the chosen one, and manages the card's insurance photo. The card comes from the
 * arguments built by newInstance and is loaded through FamilyPresenter in onViewCreated; the
 * presenter then calls back through InsuranceView methods such as showProgress, showInsurance and
 * showInsurances. A tap on a list row goes through InsuranceItemClickListener to showDetail, and
 * each detail row gets its click action from setTextOrHide. A photo change runs from
 * PhotoSourceDialogFragment through the camera or gallery and a crop screen to
 * presenter.uploadImage.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.files.ImagePicker;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyPresenter;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;
import cz.alrenex.androidskeleton.ui.activity.base.NoToolbarBaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.InsuranceAdapter;
import cz.alrenex.androidskeleton.ui.fragment.CropPhotoFragment;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.dialog.PhotoSourceDialogFragment;
import cz.alrenex.androidskeleton.ui.view.ItemClickSupport;
import cz.alrenex.androidskeleton.utils.IntentUtils;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.callback.ClickCallback;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import nhvisions.familycare.R;

@nucleus.factory.RequiresPresenter(FamilyPresenter.class)
public class InsuranceFragment extends PresenterFragment<FamilyPresenter>
        implements InsuranceView, PhotoSourceDialogFragment.PhotoSourceListener {

    public static final String TAG = InsuranceFragment.class.getName();

    @Bind(android.R.id.list) RecyclerView recyclerView;
    @Bind(R.id.view_detail) View detail;

    @Bind(R.id.txt_name) TextView name;
    @Bind(R.id.txt_address) TextView address;
    @Bind(R.id.txt_code) TextView code;
    @Bind(R.id.txt_phone) TextView phone;
    @Bind(R.id.txt_email) TextView email;
    @Bind(R.id.txt_web) TextView web;
    @Bind(R.id.btn_see) ImageButton see;

    /**
     * InsuranceItemClickListener reads insurances from this adapter by row position, so it must
     * stay the adapter set on recyclerView.
     */
    InsuranceAdapter adapter = new InsuranceAdapter();
    @Inject ImagePicker photoFileHelper;
    /**
     * Holds the last picked or cropped image; an older file is deleted through ImagePicker before
     * the reference is replaced.
     */
    private File photoFile;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoFileHelper is set here, and onCreate runs before onActivityResult or onTakePhoto
        // can use it.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The key matches newInstance; with no card, the presenter is not asked to load anything.
        Card card = getArguments().getParcelable("arg_card_id");
        if (card != null) {
            presenterHolder.getPresenter().loadCard(card.getId());
        }

        // The divider is DensityUtils.getDivider of 1 thick, inset by the activity padding, and
        // drawn inside the items. It is shown after the last row and hidden at position 0 by
        // PositionFilter.
        recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .size(DensityUtils.getDivider(getContext(), 1))
                .colorResId(R.color.text_color_primary_20_alphaless)
                .showLastDivider()
                .margin(getResources().getDimensionPixelSize(R.dimen.activity_padding))
                .visibilityProvider(PositionFilter.getInstance())
                .positionInsideItem(true)
                .build()
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        ItemClickSupport.from(recyclerView).setOnItemClickListener(new InsuranceItemClickListener(this));
    }

    @Override
    protected void setupActionBar(android.support.v7.app.ActionBar actionBar) {
        //empty
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the helper returns a file, the previous photoFile is deleted and replaced. The crop
        // screen is then started with the new path and the loaded card's id, so presenter.card
        // must be set.
        File file = photoFileHelper.onActivityResult(getContext(), requestCode, resultCode, data);
        if (file != null) {
            if(photoFile != null) {ImagePicker.deleteFile(photoFile);}
            photoFile = file;
            startActivityForResult(NoToolbarBaseFragmentActivity.newIntent(getActivity(), CropPhotoFragment.class.getName(), CropPhotoFragment.createArgs(photoFile.getAbsolutePath()), presenterHolder.getPresenter().card.getId()), 456);
        }
        // 456 is the request code of the crop screen started above
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            // The crop screen returns the cropped file's path in the "file" extra; that file
            // becomes photoFile and is uploaded while a progress dialog is shown.
            photoFile = new File(data.getStringExtra("file"));

            presenterHolder.getPresenter().uploadImage(photoFile);
            showProgressDialog(getString(R.string.uploading_image));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 124 is the code used by onChooseFromGallery. The gallery opens only if the first result
        // is a grant, so a denial, or a cancelled request with empty results, does nothing.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.pickImageFromFragment(this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_insurance, container, false);
    }

    @Override
    public void showInsurance(Insurance insurance) {
        // The insurance is tied to the loaded card before it is displayed, so presenter.card must
        // be set when this runs.
        insurance.setCardId(presenterHolder.getPresenter().card.getId());
        showDetail(insurance);
    }

    @Override
    public void showError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void showProgress() {
        // An insurance value of 0 on the card shows the picker list; any other value is passed to
        // loadInsurance as the id to load.
        if (presenterHolder.getPresenter().card.getInsurance() == 0) {
            showList();
        } else {
            presenterHolder.getPresenter().loadInsurance(presenterHolder.getPresenter().card.getInsurance());
        }
    }

    @Override
    public void showInsurances(List<Insurance> list) {
        adapter.setData(list);
    }

    @Override
    public void hideProgress() {
        // Closes the progress dialog, shows the cannot-upload message and refreshes the see button
        // from the card's current image.
        dismissProgressDialog();
        Snackbar.make(getView(), R.string.cannot_upload_image, Snackbar.LENGTH_LONG).show();
        updateSeeButton();
    }

    @Override
    public void showEmpty() {
        dismissProgressDialog();
    }

    @OnClick(R.id.btn_edit)
    public void editButtonClicked(View v) {
        showList();
        presenterHolder.getPresenter().resetList();
    }

    @OnClick(R.id.btn_take_photo)
    public void takePhoto() {
        // The boolean tells the dialog whether the card already has an insurance image. This
        // fragment is the dialog's listener for onTakePhoto, onChooseFromGallery and
        // onDeletePhoto.
        PhotoSourceDialogFragment.newInstance(this, !TextUtils.isEmpty(presenterHolder.getPresenter().card.getInsuranceImage())).show(getChildFragmentManager(), null);
    }

    @OnClick(R.id.btn_see)
    public void seePhoto() {
        startActivity(IntentUtils.createImageIntent(getContext(), presenterHolder.getPresenter().card.getInsuranceImage()));
    }

    @Override
    public void onTakePhoto() {
        photoFileHelper.pickImageFromCamera(this);
    }

    @Override
    public void onChooseFromGallery() {
        //check permissions
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult with code 124, which then opens the
            // gallery.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 124);
        } else {
            ImagePicker.pickImageFromFragment(this);
        }
    }

    @Override
    public void onDeletePhoto() {
        ImagePicker.deleteFile(photoFile);
        // The card's insurance image is cleared first; uploading null then sends the removal to the
        // presenter.
        presenterHolder.getPresenter().card.setInsuranceImage(null);
        presenterHolder.getPresenter().uploadImage(null);
    }

    /**
     * Stores the card under "arg_card_id", the key that onViewCreated reads.
     */
    public static Fragment newInstance(Card card) {
        Fragment f = new InsuranceFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_card_id", card);
        f.setArguments(args);
        return f;
    }

    /**
     * Shows detail of insurance.
     * @param insurance to be shown
     */
    void showDetail(Insurance insurance) {
        recyclerView.setVisibility(View.GONE);
        detail.setVisibility(View.VISIBLE);
        name.setText(insurance.getName());
        // Builds the address in two lines: street and house number, then zip and city. For
        // example, street "Main", number "5", zip "10000" and city "Town" give "Main 5\n10000
        // Town". The house number is dropped when the street is empty, and when only the city is
        // present the text is just the city.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(insurance.getStreet())) {
            builder.append(insurance.getStreet());
        }
        if (!TextUtils.isEmpty(insurance.getHouseNumber()) && builder.length() > 0) {
            builder.append(' ').append(insurance.getHouseNumber());
        }
        if (builder.length() > 0) {
            builder.append('\n');
        }
        if (!TextUtils.isEmpty(insurance.getZip())) {
            builder.append(insurance.getZip());
        }
        if (!TextUtils.isEmpty(insurance.getCity())) {
            // A space goes in only after a zip on the same line; at the start, or right after the
            // newline, the city is appended directly.
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) != '\n') {
                builder.append(' ');
            }
            builder.append(insurance.getCity());
        }

        // Tapping the address opens a map search for the text shown in the address view.
        setTextOrHide(address, builder, new MapsLinkClickListener(this));

        // A code of 0 or less hides the row. The code is formatted with the default locale and
        // gets no click action.
        setTextOrHide(code, insurance.getCode() > 0? String.format(Locale.getDefault(), "%d", insurance.getCode()): null, null);
        setTextOrHide(phone, insurance.getPhone(), new PhoneClickListener(this, insurance));
        setTextOrHide(email, insurance.getEmail(), new EmailClickListener(this, insurance));
        setTextOrHide(web, insurance.getWebLink(), new WebClickListener(this, insurance));

        updateSeeButton();
    }

    /**
     * Empty or null text hides the row. A listener is set only when a callback is given, so a row
     * shown with a null callback keeps any listener it had before.
     */
    private static void setTextOrHide(TextView view, CharSequence text, ClickCallback callback) {
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
            if (callback != null) {
                view.setOnClickListener(CallbackClickListener.create(callback));
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        detail.setVisibility(View.GONE);
    }

    private void updateSeeButton() {
        // A null card or an empty image hides the button.
        if (presenterHolder.getPresenter().card != null && !TextUtils.isEmpty(presenterHolder.getPresenter().card.getInsuranceImage())) {
            see.setVisibility(View.VISIBLE);
        } else {
            see.setVisibility(View.GONE);
        }
    }
}
