/*
 * Reuses the add-doctor form to edit one existing doctor passed as the "arg_doctor" parcelable.
 * onViewCreated fills the form, the working-time controls and the card list from it, and gives the
 * same object to the DoctorEditPresenter. The delete menu item opens a confirmation dialog with
 * request code 1. A RESULT_OK answer shows a "deleting" progress dialog and runs an Rx chain that
 * ends in DoctorSubscriber. showEmpty and showRetry both close that dialog; the first leaves the
 * screen and the second shows an error snackbar.
 */
package cz.alrenex.androidskeleton.ui.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorSubscriber;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.LocalSaveDoctorFunc;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.RemoteSaveDoctorFunc;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.SetCardsFunc;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.StackTracePrinter;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;

import rx.Observable;

import nhvisions.familycare.R;

public class EditDoctorFragment extends AddDoctorFragment {
    public static final String TAG = EditDoctorFragment.class.getName();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This needs arguments holding a non-null doctor, as newInstance and createArguments
        // provide; otherwise the calls below throw NullPointerException.
        doctor = getArguments().getParcelable("arg_doctor");
        // The presenter works on the same Doctor object the form shows.
        presenterHolder.getPresenter().doctor = doctor;
        fillForm(doctor);
        // TextUtils.isEmpty is true for both null and "". In that case the button for viewing the
        // working time is hidden and the working-time button is updated instead.
        if (TextUtils.isEmpty(doctor.getWorkingTime())) {
            seeWorkingTime.setVisibility(View.GONE);
            updateWorkingTimeButton();
        } else {
            seeWorkingTime.setVisibility(View.VISIBLE);
        }
        addEditButton.setText(R.string.save);
        // Each card already linked to the doctor is added to contactAdapter after the parent form
        // has been set up.
        for(Card card : doctor.getCards()) {
            contactAdapter.addCard(card);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the request code the delete dialog is created with in onOptionsItemSelected.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            showProgressDialog(getString(R.string.deleting));
            DoctorEditPresenter presenter = this.presenterHolder.getPresenter();
            Doctor doctor = this.doctor;
            {
                // zip pairs the single doctor from just with the repository's card list through
                // SetCardsFunc. Because just emits one item, at most one combined doctor goes on.
                // That doctor passes through the remote step and then the local step before the
                // presenter delivers it to DoctorSubscriber. Errors are passed to
                // StackTracePrinter.
                rx.Observable.zip(

                        rx.Observable.just(doctor),

                        presenter.doctorRepository.getDoctorCards(doctor.getId()),

                        SetCardsFunc.getInstance())

                    .flatMap(new RemoteSaveDoctorFunc(presenter)).flatMap(new LocalSaveDoctorFunc(presenter))

                    .compose(presenter.deliverFirst())

                    .compose(SubscribeOnMainFunc.getInstance()).subscribe(new DoctorSubscriber(presenter), StackTracePrinter.getInstance());
            }
        } else {
           super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.edit_family_member, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean r = true;

        // The dialog gets this fragment, request code 1 and the doctor's name, and its answer
        // comes back through onActivityResult.
        if (item.getItemId() == R.id.action_delete) {
            DeleteConfirmDialogFragment
                    .newInstance(this, 1, doctor.getName())
                    .show(getFragmentManager(), DeleteConfirmDialogFragment.TAG);
        } else {
            r = super.onOptionsItemSelected(item);
        }

        // The result is true when delete was handled here; for any other item it is the
        // superclass's answer.
        return r;
    }

    @Override
    public final void showEmpty() {
        dismissProgressDialog();
        goBack();
    }

    @Override
    public final void showRetry() {
        // The progress dialog shown before deleting is closed here.
        dismissProgressDialog();
        Snackbar.make(getView(), R.string.common_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.edit_doctor);
    }

    public static EditDoctorFragment newInstance(Doctor doctor) {
        EditDoctorFragment addEditDoctorFragment = new EditDoctorFragment();
        // DoctorsFragment also uses createArguments to build its editor intent, so both routes
        // store the doctor under the key that onViewCreated reads.
        addEditDoctorFragment.setArguments(createArguments(doctor));
        return addEditDoctorFragment;
    }

    public static Bundle createArguments(Doctor doctor) {
        Bundle args = new Bundle();
        args.putParcelable("arg_doctor", doctor);
        return args;
    }

}
