/*
 * A click handler tied to one doctor row that reports that doctor to the adapter's listener as a
 * working-time click, and does nothing while no listener is set.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.view.View;

import cz.alrenex.androidskeleton.domain.model.Doctor;

final class DoctorActionListener implements View.OnClickListener {

    private final DoctorsAdapter.ContactViewHolder holder;
    private final Doctor doctor;

    private DoctorActionListener(final DoctorsAdapter.ContactViewHolder holder, final Doctor doctor) {
        this.holder = holder;
        this.doctor = doctor;
    }

    @Override
    public final void onClick(final View v) {
        // The listener is read when the click happens, so a listener set or cleared after binding
        // still applies.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onWorkingTimeClick(doctor);
        }
    }

    public static View.OnClickListener create(final DoctorsAdapter.ContactViewHolder holder, final Doctor doctor) {
        return new DoctorActionListener(holder, doctor);
    }
}
