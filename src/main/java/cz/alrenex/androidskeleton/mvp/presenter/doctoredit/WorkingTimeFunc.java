/*
 * Zip combiner for saveDoctor's upload step: it writes the uploaded image's public id into the
 * doctor's working time and passes the same doctor on.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;

public final class WorkingTimeFunc implements rx.functions.Func2 {
  private static final WorkingTimeFunc INSTANCE = new WorkingTimeFunc();

  private WorkingTimeFunc() {
  }

  public static rx.functions.Func2 getInstance() {
    return INSTANCE;
  }

  @Override()
  public final java.lang.Object call(final java.lang.Object doctorObject, final java.lang.Object responseObject) {
    Doctor doctor = (Doctor)doctorObject;
    ImageUploadResponse imageUploadResponse = (ImageUploadResponse)responseObject;

    // Only the working time changes; the temporary value stays as it was. For example, an upload
    // answering id "abc" gives workingTime "abc".
    doctor.setWorkingTime(imageUploadResponse.getPublicId());

    return doctor;
  }
}
