/*
 * Turns the add-menstruation screen into an editor for an existing record. onCreate takes the
 * Record from the arguments under "arg_record" and stores it on the presenter, and onViewCreated
 * fills the note and both dates from it. The delete menu action opens a confirm dialog with
 * request code 12. On confirmation, onActivityResult deletes the record through the repository,
 * reloads the card and delivers one result on the main thread, with a progress dialog showing. All
 * other results go to the parent class.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.CardLoadFunction;
import cz.alrenex.androidskeleton.mvp.presenter.CardLoadSubscribeAction;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter2;
import cz.alrenex.androidskeleton.mvp.presenter.ErrorPrintAction;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;

import nhvisions.familycare.R;

public class EditMenstruationFragment extends AddMenstruationFragment {
    public static final String className = EditMenstruationFragment.class.getName();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The record is read from the presenter, which onCreate filled before this runs; a null
        // record leaves the form as the parent built it.
        if (presenterHolder.getPresenter().record != null) {
            Record record = presenterHolder.getPresenter().record;
            note.setText(record.getName());
            // The parent's date-pick handlers are reused, so prefilled dates take the same path as
            // dates the user picks.
            onStartDatePicked(record.getDate());
            onEndDatePicked(record.getSecondDate());
        }
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.edit_menstruation);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Record record = getArguments().getParcelable("arg_record");
        // Storing the record on the presenter lets onViewCreated and the delete flow use the same
        // object. A missing key leaves it null, which skips the prefill.
        presenterHolder.getPresenter().record = record;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 12 is the request code deleteRecord gives the dialog, and RESULT_OK means the user
        // confirmed.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            CardPresenter2 presenter = presenterHolder.getPresenter();
            // The delete is followed by a card reload through CardLoadFunction. deliverFirst and
            // first() together pass on a single emission, and it reaches CardLoadSubscribeAction
            // on the main thread; errors go to ErrorPrintAction.
            presenter.repository.deleteRecord(presenter.record)
                    .flatMap(new CardLoadFunction(presenter))
                    .compose(presenter.deliverFirst())
                    .first()
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(new CardLoadSubscribeAction(presenter), ErrorPrintAction.getInstance());
            showProgressDialog(getString(R.string.deleting));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // super is not called, so only the items of edit_treatment appear in the menu.
        inflater.inflate(R.menu.edit_treatment, menu);
    }

    @Override
    protected final void deleteRecord() {
        DeleteConfirmDialogFragment.newInstance(this, 12, getString(R.string.menstruation))
                .show(getFragmentManager(), DeleteConfirmDialogFragment.TAG);
    }

    /**
     * Both keys are put in one bundle; this class itself reads only "arg_record".
     */
    public static Bundle newArguments(Record record, Card card) {
        Bundle args = new Bundle();
        args.putParcelable("arg_card", card);
        args.putParcelable("arg_record", record);
        return args;
    }
}
