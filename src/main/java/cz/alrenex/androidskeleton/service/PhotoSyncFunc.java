/*
 * Syncs one card's photo: a local path is uploaded through service.uploader and the card is then
 * replaced by afterPhotoUpload's result, while any other path passes the card on unchanged.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.utils.FileUtils;

import java.io.File;

final class PhotoSyncFunc implements rx.functions.Func1 {
  private final PhotoSyncService service;

  PhotoSyncFunc(PhotoSyncService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    Card card = (Card) o;
    rx.Observable result;
    // a locally stored photo is uploaded first, then its local file is deleted
    if (FileUtils.isLocalPath(card.getPhoto())) {
      File file = FileUtils.getFile(card.getPhoto());
      // Order matters: the card takes the response before the file is deleted, and both steps run
      // only when the upload emits, so a failed upload keeps the local file.
      result = service.uploader.uploadImage(file).doOnNext((rx.functions.Action1<ImageUploadResponse>) response -> {
        PhotoSyncService.setCardPhoto(card, response);
      }).doOnNext(new PhotoFileDeleteAction(file)).map(new PhotoSyncResultFunc(card));
    } else {
      result = rx.Observable.just(card);
    }
    return result;
  }
}
