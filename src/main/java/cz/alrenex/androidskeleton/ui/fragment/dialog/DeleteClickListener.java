/*
 * Handles the Delete button that RecordEditDialogFragment shows for an existing record, asking the
 * host activity's presenter to delete it. The record is captured when the listener is created,
 * then packed into a Bundle under arg_record and read back before use. Deletion runs only when the
 * fragment is attached to a FamilyMemberActivity; otherwise the click does nothing beyond the
 * dialog's own handling.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.family.LogErrorAction2;
import cz.alrenex.androidskeleton.mvp.presenter.family.ResetAction;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyCardPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.RecordDeletedAction;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BasePresenterActivity;

final class DeleteClickListener implements DialogInterface.OnClickListener {

    private final RecordEditDialogFragment fragment;
    private final Record record;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RecordEditDialogFragment fragment = this.fragment;
        Record record = this.record;
        Bundle args = new Bundle();
        args.putParcelable("arg_record", record);

        // getActivity() is null once the fragment is detached, and other hosts lack the
        // FamilyCardPresenter that the cast below expects, so both cases skip the delete.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof FamilyMemberActivity) {
            BasePresenterActivity activity = (FamilyMemberActivity) fragment.getActivity();
            Record toDelete = args.getParcelable("arg_record");
            FamilyCardPresenter presenter = (FamilyCardPresenter) activity.presenterDelegate.getPresenter();
            // The delete goes through the presenter's imageService and is chained into
            // RecordDeletedAction; first() limits the chain to one emission, and ResetAction and
            // LogErrorAction2 take the success and error paths.
            presenter.imageService.deleteRecord(toDelete).flatMap(new RecordDeletedAction(presenter, toDelete)).first()
                    .compose(SubscribeOnMainFunc.getInstance())
                    .subscribe(ResetAction.instance(),
                    LogErrorAction2.instance());
        }

    }

    private DeleteClickListener(RecordEditDialogFragment fragment, Record record) {
        this.fragment = fragment;
        this.record = record;
    }

    /**
     * RecordEditDialogFragment calls this only when it holds a record, so record is non-null here.
     */
    public static DialogInterface.OnClickListener create(RecordEditDialogFragment fragment, Record record) {
        return new DeleteClickListener(fragment, record);
    }

}
