/*
 * Syncs one card's insurance image: a local path is uploaded through service.uploader and the card
 * is then replaced by afterInsuranceUpload's result, while any other path passes the card on
 * unchanged.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.utils.FileUtils;

import java.io.File;

final class InsuranceImageSyncFunc implements rx.functions.Func1 {
  private final PhotoSyncService service;

  InsuranceImageSyncFunc(PhotoSyncService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    Card card = (Card) o;
    rx.Observable result;
    // a locally stored insurance image is uploaded first, then its local file is deleted
    if (FileUtils.isLocalPath(card.getInsuranceImage())) {
      File file = FileUtils.getFile(card.getInsuranceImage());
      // Order matters: the card takes the response before the file is deleted, and both steps run
      // only when the upload emits, so a failed upload keeps the local file.
      result = service.uploader.uploadImage(file).doOnNext((rx.functions.Action1<ImageUploadResponse>) response -> {
        PhotoSyncService.setCardInsuranceImage(card, response);
      }).doOnNext(new InsuranceFileDeleteAction(file)).map(new InsuranceSyncResultFunc(card));
    } else {
      result = rx.Observable.just(card);
    }
    return result;
  }
}
