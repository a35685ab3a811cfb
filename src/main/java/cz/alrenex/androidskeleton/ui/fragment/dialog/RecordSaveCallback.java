/*
 * Validates and saves the name typed into RecordEditDialogFragment when its save callback fires.
 * Empty input leaves the dialog open with an error. Otherwise the input, type and record are
 * packed into a Bundle, read back, and turned into either a new CardRecord or a renamed existing
 * record. That record is saved through the presenter's cardService, then passed to
 * imageService.updateRecord, and the dialog is dismissed.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyCardPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.CardRecord;
import cz.alrenex.androidskeleton.mvp.presenter.family.ErrorHandler;
import cz.alrenex.androidskeleton.mvp.presenter.family.ResetSubscriber;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BasePresenterActivity;
import cz.alrenex.androidskeleton.utils.InputFieldUtils;
import cz.alrenex.androidskeleton.utils.callback.DialogCallback;

import nhvisions.familycare.R;

final class RecordSaveCallback implements DialogCallback {

    private final RecordEditDialogFragment fragment;
    /**
     * Card type for a new record; it is used only when record is null.
     */
    private final int type;
    private final Record record;

    @Override
    public final void onResult(Object dialog) {
        RecordEditDialogFragment fragment = this.fragment;
        int type = this.type;
        Record record = this.record;
        String input = fragment.nameInput.getText().toString();

        // TextUtils.isEmpty rejects only null and "", so an input of a single space passes and is
        // saved as the name.
        if (TextUtils.isEmpty(input)) {
            InputFieldUtils.setError2(fragment.nameInput, (CharSequence) fragment.getString(R.string.error_name_empty));
        } else {
            // Clearing the error removes any message left from an earlier empty attempt.
            InputFieldUtils.setError2(fragment.nameInput, (CharSequence) null);

            Bundle args = new Bundle();
            args.putString("arg_input", input);
            args.putInt("arg_type", type);
            args.putParcelable("arg_record", record);

            // Without an attached FamilyMemberActivity nothing is saved, but the dialog still
            // closes below.
            if (fragment.getActivity() != null  && fragment.getActivity() instanceof FamilyMemberActivity) {
                BasePresenterActivity activity = (FamilyMemberActivity) fragment.getActivity();
                int recordType = args.getInt("arg_type");
                String name = args.getString("arg_input");
                Record toSave = args.getParcelable("arg_record");
                FamilyCardPresenter presenter = (FamilyCardPresenter) activity.presenterDelegate.getPresenter();
                // a new record is created when no existing one was passed in
                if (toSave == null) {
                    toSave = new CardRecord(presenter, recordType, name);
                } else {
                    toSave.setName(name);
                }
                // The saved record is mapped into imageService.updateRecord; deliverFirst and
                // SubscribeOnMainFunc are composed in before subscribing with ResetSubscriber and
                // ErrorHandler, both bound to the presenter.
                presenter.cardService.saveRecord(toSave).flatMap(presenter.imageService::updateRecord).compose(presenter.deliverFirst())
                        .compose(SubscribeOnMainFunc.getInstance())
                        .subscribe(new ResetSubscriber(presenter),
                        new ErrorHandler(presenter));
            }
            ((Dialog) dialog).dismiss();
        }
    }

    /**
     * Package-private; RecordEditDialogFragment builds it with the type and record of the mode it
     * resolved.
     */
    RecordSaveCallback(RecordEditDialogFragment fragment, int type, Record record) {
        this.fragment = fragment;
        this.type = type;
        this.record = record;
    }

}
