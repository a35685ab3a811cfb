/*
 * Fills AddNewTreatmentFragment's form from a Treatment passed in the arguments, and switches its
 * presenter into edit mode with that treatment as the saved one. On state save, the current form
 * is written back into the arguments as a Treatment, so a recreated view is refilled from the
 * user's edits rather than the original. Deletion goes through a confirmation dialog reporting
 * under request code 5. After that, the treatment is deleted, the presenter is told, and its
 * notifications are removed.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.TreatmentType;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.presenter.treatment2.PresenterSubscribeAction;
import cz.alrenex.androidskeleton.mvp.presenter.treatment2.PrintStackTraceAction;
import cz.alrenex.androidskeleton.mvp.presenter.treatment2.TreatmentPresenter;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;
import cz.alrenex.androidskeleton.utils.ListUtils;

import nhvisions.familycare.R;

import java.util.ArrayList;

/**
 * Edit treatment record fragment
 */
public class EditTreatmentFragment extends AddNewTreatmentFragment {

    public static final String TAG = EditTreatmentFragment.class.getName();

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // buildTreatment reads the form, so this must run while the view exists; it overwrites
        // arg_treatment for the next onViewCreated.
        getArguments().putParcelable("arg_treatment", buildTreatment());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A treatment in the arguments is required; without one the fragment fails at once.
        if (getArguments() == null || getArguments().getParcelable("arg_treatment") == null) {
            throw new IllegalArgumentException("It cannot be done without treatment. "
                    + "Use EditTreatmentFragment#newInstance");
        }

        final Treatment treatment = getArguments().getParcelable("arg_treatment");
        final TreatmentPresenter treatmentPresenter = presenterHolder.getPresenter();

        treatmentPresenter.editMode = true;
        treatmentPresenter.savedTreatment = treatment;

        // Emptied first, so the list holds only this treatment's dosages once addDosages runs
        // below.
        dosageAdapter.items.clear();

        editName.setText(treatment.getName());

        dateStart = treatment.getDateStart();
        editFrom.setText(dateFormat.format(treatment.getDateStart()));

        // A null or zero expiry leaves the end field empty and dateExpire untouched.
        if (treatment.getDateExpire() != null && treatment.getDateExpire().getTime() != 0) {

            this.dateExpire = treatment.getDateExpire();
            editTo.setText(dateFormat.format(dateExpire));
        }

        editCause.setText(treatment.getCause());

        // getTreatmentType is used as an index into the types array, so it must fall within that
        // array's bounds.
        setTreatmentType(TreatmentType.getTypes(getContext())[treatment.getTreatmentType()]);

        int regularityPosition;
        // Example: repeatEveryXDay 3 gives position 2 even when repeatEveryDay is also set; a
        // value of 1 or less with repeatEveryDay gives 0; anything else gives 1.
        if (treatment.getRepeatEveryXDay() > 1) {
            regularityPosition = 2;
        } else if (treatment.isRepeatEveryDay()) {
            regularityPosition = 0;
        } else {
            regularityPosition = 1;
        }
        // An empty day string gives null rather than an empty list.
        ArrayList daysInWeek = TextUtils.isEmpty(treatment.getRepeatDaysInWeekCount())
                ? null : ListUtils.parseIntList(treatment.getRepeatDaysInWeekCount());

        setRegularity(regularityPosition, treatment.getRepeatEveryXDay(), daysInWeek);

        // Each ignore flag is raised just before the programmatic spinner selection it
        // accompanies.
        ignoreNotificationSelection = true;
        spnNotification.setSelection(treatment.getNotify());

        ignoreFoodSelection = true;
        spnFoodTaking.setSelection(treatment.getFoodType());

        addDosages(treatment.getDosages());
    }

    @Override
    protected final String getTitle2() {
        // savedTreatment is set in onViewCreated, so this title is only available after that
        // method has run.
        return presenterHolder.getPresenter().savedTreatment.getName();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 5 comes from the dialog opened in deleteTreatment.
        if (requestCode == 5
                && resultCode == Activity.RESULT_OK) {
            TreatmentPresenter treatmentPresenter = presenterHolder.getPresenter();
            treatmentPresenter.treatmentRepository
                    .deleteTreatment(treatmentPresenter.savedTreatment)
                    .flatMap(given0 -> TreatmentPresenter.onTreatmentDeleted(treatmentPresenter, given0))
                    .flatMap(treatmentPresenter.notificationRepository::remove)
                    .first()
                    .compose(treatmentPresenter.deliverFirst())
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(new PresenterSubscribeAction(treatmentPresenter),
                            PrintStackTraceAction.getInstance());

            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No super call and no clearing of the menu before inflating.
        inflater.inflate(R.menu.edit_treatment, menu);
    }

    @Override
    protected final void deleteTreatment() {
        // The saved treatment's name is shown in the confirmation, and a confirm returns under
        // request code 5.
        final Treatment treatment = presenterHolder.getPresenter().savedTreatment;
        DeleteConfirmDialogFragment.newInstance(
                this,
                5,
                treatment.getName()
        ).show(getFragmentManager(), DeleteConfirmDialogFragment.TAG);
    }
}
