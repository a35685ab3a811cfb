/*
 * Side-effect action that ignores the emitted value and calls PhotoSyncService.deletePhotoFile on
 * the file given at construction.
 */
package cz.alrenex.androidskeleton.service;

import java.io.File;

final class PhotoFileDeleteAction implements rx.functions.Action1 {
  private final File file;

  PhotoFileDeleteAction(File file) {
    this.file = file;
  }

  @Override public void call(Object o) {
    PhotoSyncService.deletePhotoFile(file);
  }
}
