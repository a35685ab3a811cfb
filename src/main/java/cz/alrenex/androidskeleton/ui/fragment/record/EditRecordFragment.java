/*
 * Reuses AddRecordFragment's form to edit an existing record. onCreate puts the record from the
 * arguments on the presenter, and onViewCreated fills the form from it after the base setup, so
 * saving keeps the record's id and card. It adds a delete action that is confirmed through a
 * dialog, whose result arrives under request code 2 and deletes the record through the presenter's
 * storage.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.LoadRecordAction;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderErrorPrinter;
import cz.alrenex.androidskeleton.mvp.presenter.ReminderPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.SubscribeRecordAction;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.ui.fragment.dialog.DeleteConfirmDialogFragment;

import nhvisions.familycare.R;

public class EditRecordFragment extends AddRecordFragment {

    public static final String TAG = EditRecordFragment.class.getName();

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // Runs after super.onCreate has placed the card; without arg_record the presenter's record
        // is null, the form stays empty, and saving creates a new record.
        Record record = getArguments().getParcelable("arg_record");
        presenterHolder.getPresenter().record = record;
    }

    @Override
    public final void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        if (presenterHolder.getPresenter().record != null) {
            final Record record = presenterHolder.getPresenter().record;

            name.setText(record.getName());

            // Type 4 shows its notification date as the record date; AddRecordFragment saves types
            // 2 and 4 with both dates equal.
            if (record.getType() == 4) {
                onDateSelected(record.getNotificationDate());
            } else {
                onDateSelected(record.getDate());
            }

            if (record.getType() == 4
                    || record.getType() == 2) {
                String doctor = record.getSubname();
                if (this.doctor != null) {
                    this.doctor.setText(doctor);
                }
            }

            if (record.getNotificationDate() != null && notificationDateTime != null) {
                // A zero timestamp is treated the same as having no notification.
                if (record.getNotificationDate().getTime() != 0) {
                    notificationCalendar.setTime(record.getNotificationDate());
                    showNotificationDateTime();
                }
            }
        }
    }

    @Override
    protected final String getTitle2() {
        return getArguments().getString("arg_title");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 comes from showDeleteDialog's confirmation; the deletion is followed by
        // LoadRecordAction, and only the first result is delivered on the main thread.
        if (requestCode == 2
                && resultCode == Activity.RESULT_OK) {
            ReminderPresenter presenter = presenterHolder.getPresenter();
            presenter.preferences.deleteRecord(presenter.record)
                    .flatMap(new LoadRecordAction(presenter))
                    .first()
                    .compose(presenter.deliverFirst())
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(new SubscribeRecordAction(presenter),
                            ReminderErrorPrinter.getInstance());

            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Unlike the base method, this neither clears the menu nor calls super.
        inflater.inflate(R.menu.edit_treatment, menu);
    }

    @Override
    protected final void showDeleteDialog() {
        // Needs a record on the presenter; its name appears in the confirmation, and a confirm
        // returns under request code 2.
        final Record record = presenterHolder.getPresenter().record;
        DeleteConfirmDialogFragment.newInstance(
                this,
                2,
                record.getName()
        ).show(getFragmentManager(), DeleteConfirmDialogFragment.TAG);
    }
}
