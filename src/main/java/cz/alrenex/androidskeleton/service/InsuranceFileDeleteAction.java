/*
 * Side-effect action that ignores the emitted value and calls PhotoSyncService.deleteInsuranceFile
 * on the file given at construction.
 */
package cz.alrenex.androidskeleton.service;

import java.io.File;

final class InsuranceFileDeleteAction implements rx.functions.Action1 {
  private final File file;

  InsuranceFileDeleteAction(File file) {
    this.file = file;
  }

  @Override public void call(Object o) {
    PhotoSyncService.deleteInsuranceFile(file);
  }
}
