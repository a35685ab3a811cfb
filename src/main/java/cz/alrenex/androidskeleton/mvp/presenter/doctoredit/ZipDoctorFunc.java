/*
 * A saveDoctor step that adds the doctor through localRepository, then re-emits the doctor rather
 * than that call's result.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import rx.Observable;

public final class ZipDoctorFunc implements rx.functions.Func1 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final java.lang.Object call(final java.lang.Object doctorObject) {
    Doctor doctor = (Doctor)doctorObject;
    Observable localUpdate = presenter.localRepository.addDoctor(doctor);

    // zip waits for the first item from addDoctor. If addDoctor completes empty, no doctor is
    // emitted, and saveDoctor's first() then errors.
    return Observable.zip(Observable.just(doctor), localUpdate, IdentityFunc.getInstance());
  }

  public ZipDoctorFunc(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
