/*
 * Turns the add-family-member form into an edit screen for a card passed in the arguments.
 * onViewCreated keeps the card and fills every field from it, loading the avatar from a local file
 * or from a remote URL. saveCard keeps the card's id and photo on the edited data, then combines
 * photo preparation with the sync update. showCard returns the saved card to the calling activity
 * and closes it. Delete goes through a confirmation dialog with request code 16, which leads to
 * presenter.deleteCard.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cz.alrenex.androidskeleton.Constants;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.presenter.CardDetailSubscribeAction;
import cz.alrenex.androidskeleton.mvp.presenter.CardLoadErrorAction;
import cz.alrenex.androidskeleton.mvp.presenter.CardPairFunction;
import cz.alrenex.androidskeleton.mvp.presenter.CardPhotoMergeFunc;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.CardTempPhotoFunc;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.ImageFileUtils;

import java.util.Locale;

import nhvisions.familycare.R;

public class EditFamilyMemberFragment extends AddFamilyMemberFragment {

    public static final String TAG = EditFamilyMemberFragment.class.getName();
    /**
     * The card as passed in. It is set in onViewCreated, and onDeletePhoto, saveCard and
     * hasExistingPhoto rely on that having run.
     */
    Card card;

    @Override
    protected final String getTitle2() {
        return getString(R.string.edit_family_member);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        card = getArguments().getParcelable("arg_card");
        name.setText(card.getName());
        if (card.getBirthDate() != null) {
            birthday.setText(dateFormat.format(card.getBirthDate()));
        }
        // Height is shown as a whole number in the default locale.
        height.setText(String.format(Locale.getDefault(), "%d", card.getHeight()));
        // Cards of type 0 show weight as a whole number, with the cast dropping the fraction (72.8
        // shows as "72"). Other types show one decimal (72.8 shows as "72.8", or "72,8" in a
        // locale that uses a decimal comma).
        if (card.getType() == 0) {
            weight.setText(String.format(Locale.getDefault(), "%d", (int) card.getWeight()));
        } else {
            weight.setText(String.format(Locale.getDefault(), "%1.1f", card.getWeight()));
        }
        bloodType.setText(card.getBloodGroup());
        // Any gender other than exactly "male", null included, selects female.
        if ("male".equals(card.getGender())) {
            genderRadioGroup.check(R.id.radio_male);
        } else {
            genderRadioGroup.check(R.id.radio_female);
        }
        editAddButton.setText(R.string.save);
        // A negative nationality means none is set. Otherwise it indexes emergencyNumbers, and the
        // text shows the part after the first " - ". The tag keeps the numeric index for later
        // reads.
        if (card.getNationality() >= 0) {
            final String numberInfo = Constants.emergencyNumbers[card.getNationality()];
            nationality.setText(numberInfo.split(" - ")[1]);
            nationality.setTag(card.getNationality());
        }
        // Local paths are loaded from disk. Anything else is treated as a remote name, turned into
        // a URL and loaded with Picasso.
        if (!TextUtils.isEmpty(card.getPhoto())) {
            if (ImageFileUtils.isLocalPath(card.getPhoto())) {
                ImageFileUtils.loadImage(getContext(), avatar, card.getPhoto());
            } else {
                com.squareup.picasso.Picasso.with(getContext()).load(DensityUtils.getImageUrl(card.getPhoto())).into(avatar, null);
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The parent menu is inflated first and the edit menu is added to it, so both sets of
        // items appear.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_family_member, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // Request code 16 is the value onActivityResult checks to recognise this dialog's
            // answer.
            DeleteConfirmDialogFragment.newInstance(this, 16, card.getName()).show(getFragmentManager(), DeleteConfirmDialogFragment.TAG);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            presenterHolder.getPresenter().deleteCard(card);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDeletePhoto() {
        super.onDeletePhoto();
        // Clearing the stored photo means saveCard copies null and hasExistingPhoto reports false.
        card.setPhoto(null);
    }

    @Override
    public final void showCard(Card card) {
        // The saved card goes back to the caller under "arg_card" with RESULT_OK before the
        // activity closes.
        dismissProgressDialog();
        final Intent intent = new Intent();
        intent.putExtra("arg_card", card);
        ((BaseFragmentActivity) getActivity()).setResult(Activity.RESULT_OK, intent);
        ((BaseFragmentActivity) getActivity()).finish();
    }

    @Override
    public final void showError(Throwable e) {
        dismissProgressDialog();
        e.printStackTrace();
    }

    @Override
    public final void showEmpty() {
        // Result code 1 equals Activity.RESULT_FIRST_USER. It is neither RESULT_OK (-1) nor
        // RESULT_CANCELED (0), so the caller can tell this outcome apart.
        getActivity().setResult(1);
        getActivity().finish();
    }

    @Override
    public final void showRetry() {
        Snackbar.make(getView(), R.string.action_failed, Snackbar.LENGTH_LONG).setAction(R.string.retry, EditFamilyMemberClickListener.create(this)).show();
    }

    @Override
    protected final void saveCard(Card card) {
        // The card built from the form gets the original id, so the update targets the same
        // record. It also keeps the current photo, which is null after onDeletePhoto.
        card.setId(this.card.getId());
        card.setPhoto(this.card.getPhoto());
        CardPresenter presenter = presenterHolder.getPresenter();
        String id = this.card.getId();
        // The inner zip pairs the card with preparePhoto's result, and CardTempPhotoFunc then
        // handles that pair. The outer zip waits for both that result and updateCard. first()
        // takes the first combined pair, and errors go to CardLoadErrorAction.
        rx.Observable.zip(rx.Observable.zip(rx.Observable.just(card), presenter.preparePhoto(card), CardPhotoMergeFunc.getInstance()).flatMap(new CardTempPhotoFunc(presenter)),
                presenter.syncService.updateCard(id, card), CardPairFunction.getInstance()).first().compose(presenter.deliverFirst())
                .compose(SubscribeOnMainFunc.getInstance()).subscribe(new CardDetailSubscribeAction(presenter), new CardLoadErrorAction(presenter));
    }

    @Override
    protected final boolean hasExistingPhoto() {
        // Only a non-empty stored photo string counts as an existing photo.
        return !TextUtils.isEmpty(card.getPhoto());
    }
}
