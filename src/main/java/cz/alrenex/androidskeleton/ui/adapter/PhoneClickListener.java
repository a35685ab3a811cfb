/*
 * A click handler tied to one doctor row that starts dialing that doctor's phone number through
 * IntentUtils, using the context of the row's view.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.utils.IntentUtils;

final class PhoneClickListener implements View.OnClickListener {

    private final DoctorsAdapter.ContactViewHolder holder;
    private final Doctor doctor;

    private PhoneClickListener(final DoctorsAdapter.ContactViewHolder holder, final Doctor doctor) {
        this.holder = holder;
        this.doctor = doctor;
    }

    @Override
    public final void onClick(View v) {
        // The number is read from the doctor at click time, not when the listener is created.
        IntentUtils.dialNumber(holder.itemView.getContext(), doctor.getPhone());
    }

    public static View.OnClickListener create(final DoctorsAdapter.ContactViewHolder holder, final Doctor doctor) {
        return new PhoneClickListener(holder, doctor);
    }
}
