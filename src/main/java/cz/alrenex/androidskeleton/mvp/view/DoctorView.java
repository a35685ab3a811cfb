/*
 * View contract for doctors: progress on and off, a doctor list and an empty state.
 */
package cz.alrenex.androidskeleton.mvp.view;

import cz.alrenex.androidskeleton.domain.model.Doctor;

import java.util.List;

public interface DoctorView {

    void showProgress();

    void showDoctorList(List<Doctor> doctors);

    void showEmpty();

    void hideProgress();

}
