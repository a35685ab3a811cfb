/*
 * A click handler tied to one doctor row that opens an email composer for that doctor's address
 * through IntentUtils, passing empty strings for the two remaining arguments.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.utils.IntentUtils;

final class EmailClickListener implements View.OnClickListener {

    private final DoctorsAdapter.ContactViewHolder holder;
    private final Doctor doctor;

    private EmailClickListener(final DoctorsAdapter.ContactViewHolder holder, final Doctor doctor) {
        this.holder = holder;
        this.doctor = doctor;
    }

    @Override
    public final void onClick(View v) {
        // The context comes from the row's view, so the composer is started from whatever context
        // hosts the list.
        IntentUtils.composeEmail(holder.itemView.getContext(), doctor.getEmail(), "", "");
    }

    public static View.OnClickListener create(final DoctorsAdapter.ContactViewHolder holder, final Doctor doctor) {
        return new EmailClickListener(holder, doctor);
    }
}
