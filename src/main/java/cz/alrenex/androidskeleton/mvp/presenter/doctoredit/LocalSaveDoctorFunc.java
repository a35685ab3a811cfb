/*
 * Maps a doctor to the observable returned by localRepository.editDoctor, in the shape of a
 * flatMap step.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.domain.model.Doctor;

public final class LocalSaveDoctorFunc implements rx.functions.Func1 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final java.lang.Object call(final java.lang.Object doctorObject) {
    Doctor doctor = (Doctor)doctorObject;

    return presenter.localRepository.editDoctor(doctor);
  }

  public LocalSaveDoctorFunc(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
