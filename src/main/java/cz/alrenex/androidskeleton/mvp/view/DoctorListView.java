/*
 * View contract that receives a list of Doctor items to display.
 */
package cz.alrenex.androidskeleton.mvp.view;

import cz.alrenex.androidskeleton.domain.model.Doctor;

import java.util.List;

public interface DoctorListView {

    void showDoctors(List<Doctor> doctors);

}
