/*
 * Side-effect action that ignores the emitted value and calls PhotoSyncService.deleteDoctorFile on
 * the file given at construction.
 */
package cz.alrenex.androidskeleton.service;

import java.io.File;

final class WorkingTimeFileDeleteAction implements rx.functions.Action1 {
  private final File file;

  WorkingTimeFileDeleteAction(File file) {
    this.file = file;
  }

  @Override public void call(Object o) {
    PhotoSyncService.deleteDoctorFile(file);
  }
}
