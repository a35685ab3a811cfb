/*
 * Maps a doctor to the observable returned by doctorRepository.deleteHealthDoctor, in the shape of
 * a flatMap step. The doctor is deleted there, not stored.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.domain.model.Doctor;

public final class RemoteSaveDoctorFunc implements rx.functions.Func1 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final java.lang.Object call(final java.lang.Object doctorObject) {
    Doctor doctor = (Doctor)doctorObject;

    return presenter.doctorRepository.deleteHealthDoctor(doctor);
  }

  public RemoteSaveDoctorFunc(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
