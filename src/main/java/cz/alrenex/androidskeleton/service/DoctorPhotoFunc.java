/*
 * Ignores the upload response and yields PhotoSyncService.afterDoctorUpload for the doctor
 * captured when this function was built.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Doctor;

final class DoctorPhotoFunc implements rx.functions.Func1 {
  private final Doctor doctor;

  DoctorPhotoFunc(Doctor doctor) {
    this.doctor = doctor;
  }

  @Override public Object call(Object o) {
    return PhotoSyncService.afterDoctorUpload(doctor);
  }
}
