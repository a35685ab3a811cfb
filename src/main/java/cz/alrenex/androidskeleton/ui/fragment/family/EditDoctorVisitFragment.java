/*
 * Reuses the add-doctor-visit form to edit an existing visit. The visit must be passed in the
 * arguments. onCreate stores it on the presenter, and onViewCreated fills the inherited form
 * fields from it. Deleting goes through a confirmation dialog with request code 2. When that
 * dialog returns OK, onActivityResult runs the deletion chain, and any other result falls through
 * to the parent form's handling.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorLoadAction;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorVisitPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.DoctorVisitSaveFunc;
import cz.alrenex.androidskeleton.mvp.presenter.ErrorLoggerFive;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.AddDoctorVisitFragment;

import nhvisions.familycare.R;

public class EditDoctorVisitFragment extends AddDoctorVisitFragment {

    public static final String TAG = EditDoctorVisitFragment.class.getName();

    @Override
    public final String getTitle2() {
        return getString(R.string.edit_doctor_visit);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Editing needs an existing visit, so a missing bundle or missing "arg_visit" key stops
        // creation at once.
        if (getArguments() == null || !getArguments().containsKey("arg_visit")) {
            throw new IllegalArgumentException("You have to doctor visit for edition");
        }
        // The visit is kept on the presenter, where both onViewCreated and the delete path read
        // it.
        presenterHolder.getPresenter().visit = getArguments().getParcelable("arg_visit");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final DoctorVisit visit = presenterHolder.getPresenter().visit;
        // The calendar is set to the visit's date before updateDate and updateDateTime are called.
        calendar.setTime(visit.getDate());
        updateDate();
        updateDateTime();
        name.setText(visit.getName());
        label.setText(visit.getLabel());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // super is not called, so only the edit menu is inflated and the parent's menu items are
        // not added.
        inflater.inflate(R.menu.edit_treatment, menu);
    }

    @Override
    public final void onDeleteClicked() {
        // Request code 2 is the value onActivityResult checks to recognise this dialog's answer.
        DeleteConfirmDialogFragment.newInstance(this, 2, presenterHolder.getPresenter().visit.getName()).show(getFragmentManager(), DeleteConfirmDialogFragment.TAG);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request, or a cancelled dialog, is left to the parent's handling.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // first() limits the chain to one emission, so the view receives a single result even
            // if an upstream step emits more than once.
            DoctorVisitPresenter presenter = presenterHolder.getPresenter();
            // Cancels the visit's alarms, deletes it with its notifications on the device, then
            // writes it to the synced data, and delivers the result to the view on the main thread.
            presenter.cancelNotifications(presenter.visit).flatMap(presenter.doctorRepository::editHealthDoctorVisit).flatMap(new DoctorVisitSaveFunc(presenter)).first()
                    .compose(presenter.deliverFirst())
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(new DoctorLoadAction(presenter), ErrorLoggerFive.getInstance());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
