/*
 * Dialog for naming a card record, in create mode (newInstance with an entry type and a health
 * type) or edit mode (newInstance with an existing record and a title). onCreateDialog builds a
 * text field, fills the title and text from the arguments and any saved state, and wires the Save,
 * Delete (edit mode only) and Cancel buttons. Saving is done by a RecordSaveCallback passed to
 * styleDialogWithCallback, which reads nameInput directly; DeleteClickListener receives the
 * fragment and the record.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import nhvisions.familycare.R;

public class RecordEditDialogFragment extends DialogFragment {
    public static final String TAG = RecordEditDialogFragment.class.getName();

    /**
     * Package-private so that RecordSaveCallback can read the text and flag errors on it; it is
     * set only in onCreateDialog.
     */
    EditText nameInput;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        TextInputLayout inputLayout = new TextInputLayout(getContext());

        this.nameInput = new EditText(getContext());
        this.nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        inputLayout.addView(nameInput);

        Record record = getArguments().getParcelable("arg_record");
        int cardType;

        // A non-null arg_record means edit mode, where the name and type come from the record.
        // Create mode instead reads arg_type and needs arg_health_type to be present, because its
        // text becomes the title.
        if (record != null) {
            this.nameInput.setText(record.getName());
            cardType = record.getType();
            builder.setTitle(HealthFormatUtils.applyPrimaryMediumFont(getContext(), getArguments().getString("arg_title")));
        } else {
            HealthType healthType = getArguments().getParcelable("arg_health_type");
            cardType = getArguments().getInt("arg_type");
            builder.setTitle(HealthFormatUtils.applyPrimaryMediumFont(getContext(), healthType.getText()));
        }

        // Saved text replaces the record name only when it is non-empty. If the user cleared the
        // field before a rotation, the saved value is "" and the record's original name reappears.
        if (savedInstanceState != null) {
            String s = savedInstanceState.getString("state_input");
            if (!TextUtils.isEmpty(s)) {
                this.nameInput.setText(s);
            }
        }

        int dialogPadding = this.getResources().getDimensionPixelSize(R.dimen.activity_padding);
        builder.setView(inputLayout, dialogPadding, dialogPadding, dialogPadding, dialogPadding);
        builder.setPositiveButton(R.string.save, SaveClickListener.getInstance());

        if (record != null) {
            builder.setNegativeButton(R.string.delete, DeleteClickListener.create(this, record));
        }

        builder.setNeutralButton(R.string.cancel, CancelClickListener.getInstance());

        // cardType and record go to the callback so it can either create a record of that type or
        // rename the existing one.
        return HealthFormatUtils.styleDialogWithCallback(getContext(), builder.create(), new RecordSaveCallback(this, cardType, record));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Relies on onCreateDialog having assigned nameInput; onCreateDialog reads the value back
        // under the same state_input key.
        outState.putString("state_input", this.nameInput.getText().toString());
        super.onSaveInstanceState(outState);
    }

    public static RecordEditDialogFragment newInstance(int entryType, HealthType healthType) {
        RecordEditDialogFragment f = new RecordEditDialogFragment();

        Bundle args = new Bundle();
        args.putInt("arg_type", entryType);
        args.putParcelable("arg_health_type", healthType);
        f.setArguments(args);

        return f;
    }

    public static RecordEditDialogFragment newInstance(Record record, String title) {
        RecordEditDialogFragment f = new RecordEditDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_record", record);
        args.putString("arg_title", title);
        f.setArguments(args);

        return f;
    }


}
