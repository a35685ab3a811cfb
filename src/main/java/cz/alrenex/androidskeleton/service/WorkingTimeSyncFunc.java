/*
 * Syncs a doctor's working time image: a local path is uploaded through service.uploader and the
 * doctor is then replaced by afterDoctorUpload's result, while any other path passes the doctor on
 * unchanged.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.utils.FileUtils;

import java.io.File;

final class WorkingTimeSyncFunc implements rx.functions.Func1 {
  private final PhotoSyncService service;

  WorkingTimeSyncFunc(PhotoSyncService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    Doctor doctor = (Doctor) o;
    rx.Observable result;
    // a locally stored working time image is uploaded first, then its local file is deleted
    if (FileUtils.isLocalPath(doctor.getWorkingTime())) {
      File file = FileUtils.getFile(doctor.getWorkingTime());
      // Order matters: the doctor takes the response before the file is deleted, and both steps
      // run only when the upload emits, so a failed upload keeps the local file.
      result = service.uploader.uploadImage(file).doOnNext((rx.functions.Action1<ImageUploadResponse>) response -> {
        PhotoSyncService.setDoctorWorkingTime(doctor, response);
      }).doOnNext(new WorkingTimeFileDeleteAction(file)).map(new DoctorPhotoFunc(doctor));
    } else {
      result = rx.Observable.just(doctor);
    }
    return result;
  }
}
