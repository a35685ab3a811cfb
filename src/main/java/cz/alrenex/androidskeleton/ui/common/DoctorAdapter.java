/*
 * Doctor suggestions filtered by the base adapter and matched on each Doctor's toString, since
 * getItemText is not overridden, shown in a row layout the caller gives.
 */
package cz.alrenex.androidskeleton.ui.common;

import android.content.Context;

import cz.alrenex.androidskeleton.domain.model.Doctor;

/**
 * The doctor suggestions of ui.base.DoctorAdapter, for a doctor field with its own row layout.
 */
public class DoctorAdapter extends cz.alrenex.androidskeleton.ui.base.DoctorAdapter<Doctor> {

    public DoctorAdapter(Context context, int resource, Doctor[] doctors) {
        super(context, resource, doctors);
    }
}
