/*
 * Click listener that turns any click on the view it is attached to into a call to the fragment's
 * saveDoctor. The constructor is private, so instances come only from create.
 */
package cz.alrenex.androidskeleton.ui.fragment.contact;

import android.view.View;

final class AddDoctorClickListener implements View.OnClickListener {

    private final AddDoctorFragment fragment;

    private AddDoctorClickListener(AddDoctorFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(
            AddDoctorFragment fragment) {
        return new AddDoctorClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.saveDoctor();
    }
}
