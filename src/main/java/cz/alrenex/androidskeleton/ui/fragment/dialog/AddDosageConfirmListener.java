/*
 * Validates the add-dosage form of an AddDosageDialogFragment when its confirm callback fires,
 * reading the fragment's editTime, editAmount, viewRecycler and txtError fields directly. The
 * time, amount and day checks each run in turn, so every faulty field shows its error in the same
 * pass. When all three pass, it builds a list of Dosage entries, sends it to the target fragment's
 * onActivityResult with RESULT_OK under the key arg_entry, and then dismisses the dialog. On any
 * error the dialog stays open.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.utils.Callbacks;
import cz.alrenex.androidskeleton.utils.CollectionUtils;
import cz.alrenex.androidskeleton.utils.InputUtils;
import cz.alrenex.androidskeleton.utils.UiUtils;

import java.util.ArrayList;

import nhvisions.familycare.R;

final class AddDosageConfirmListener implements Callbacks.DialogCallback {

    private final AddDosageDialogFragment fragment;

    AddDosageConfirmListener(AddDosageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        AddDosageDialogFragment frag = this.fragment;
        // The argument is expected to be the Dialog itself; any other type throws
        // ClassCastException here.
        Dialog dialog = (Dialog) obj;

        boolean isError = false;

        if (!AddDosageDialogFragment.isValidTime(frag.editTime.getText())) {
            InputUtils.setError((EditText) frag.editTime, (CharSequence) frag.getString(R.string.time_format_exception));
            isError = true;
        } else {
            InputUtils.setError((EditText) frag.editTime, (CharSequence) null);
        }

        if (!AddDosageDialogFragment.isValidAmount(frag.editAmount.getText())) {
            InputUtils.setError((EditText) frag.editAmount, (CharSequence) frag.getString(R.string.amount_format_exception));
            isError = true;
        } else {
            InputUtils.setError((EditText) frag.editAmount, (CharSequence) null);
        }

        // The day rule applies only while the day list is visible. A hidden list means a dosage
        // without a day, so no selection is required then.
        boolean daySelected = !CollectionUtils.isEmpty(frag.viewRecycler.getSelectedDays());
        if (!daySelected && (frag.viewRecycler.getVisibility() == View.VISIBLE)) {
            frag.txtError.setText(R.string.days_one_pick_at_least);
            frag.txtError.setVisibility(View.VISIBLE);
            isError = true;
        } else {
            frag.txtError.setText(null);
            frag.txtError.setVisibility(View.GONE);
        }

        if (!isError) {
            ArrayList<Dosage> entries = new ArrayList<>();

            // A hidden day list yields exactly one entry with no day set. A visible list yields
            // one entry per selected day, all sharing the same amount and padded time; for
            // example, three selected days give three entries.
            if (frag.viewRecycler.getVisibility() != View.VISIBLE) {
                Dosage entry = new Dosage();
                entry.setAmount(frag.editAmount.getText().toString());
                entry.setTime(UiUtils.padTime(frag.editTime.getText().toString()));
                entries.add(entry);
            } else {
                for (Integer day : frag.viewRecycler.getSelectedDays()) {
                    Dosage entry = new Dosage();
                    entry.setDay(day);
                    entry.setAmount(frag.editAmount.getText().toString());
                    entry.setTime(UiUtils.padTime(frag.editTime.getText().toString()));
                    entries.add(entry);
                }
            }
            Intent data = new Intent();
            data.putParcelableArrayListExtra("arg_entry", entries);
            frag.getTargetFragment().onActivityResult(frag.getTargetRequestCode(), Activity.RESULT_OK, data);
            dialog.dismiss();
        }
    }
}
